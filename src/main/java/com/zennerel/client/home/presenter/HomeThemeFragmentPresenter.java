/*
 * Loads a page of goods for the home theme screen and hands each response to the view through
 * setData, or through onError on failure. On page 1 it also sends cache-version parameters for the
 * op item and banner beans. For each wildcard entry in a page-1 response whose rs is not "1" and
 * whose file7 is non-empty, it downloads file7, parses the body into the matching bean, caches it
 * and merges it into the shared goodsBean. It then pushes a deep copy of goodsBean to the view
 * again. goodsBean is replaced on each page-1 success and then patched by any wildcard downloads
 * that finish later.
 */
package com.zennerel.client.home.presenter;

import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupBannerItemBean;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupGoodsBean;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupOpItemBean;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.base.CloneObjectUtil;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestAnyResponseCallBack;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class HomeThemeFragmentPresenter implements HomeThemeFragmentMvp.Presenter{

    
    public HomeThemeFragmentMvp.View view;
    /**
     * Page passed to the most recent loadData call.
     */
    public int page;
    /**
     * Latest page-1 data; it starts empty, is replaced on each page-1 success and is changed in
     * place by wildcard download callbacks.
     */
    public ShoppingEarnGroupGoodsBean goodsBean = new ShoppingEarnGroupGoodsBean();
    /**
     * Extra form parameters copied into every request; each value is sent as its toString, or as
     * an empty string if that throws, as it does for a null value.
     */
    public LinkedHashMap<String, Object> extraParams;
    
    public HomeThemeFragmentPresenter(HomeThemeFragmentMvp.View view){this.view = view;}

    /**
     * 加载数据 
     */
    @Override
    public void loadData(final int page, int pageSize) {
        // The callback uses the page captured when the request was made, so a later loadData
        // call does not change how an earlier response is handled.
        this.page = page;
        // Insertion order is kept, so page and num come first, then the extra parameters, then any
        // cache-version parameters; a later put with an existing key overwrites the value but
        // keeps its position.
        LinkedHashMap<String, String> requestParams = new LinkedHashMap<>();
        requestParams.put("page", ""+page);
        requestParams.put("num", ""+pageSize);


        // If extraParams is null the loop throws and the catch drops the error, so the request
        // carries only page and num; an exception partway through keeps the entries already
        // copied.
        try {
            for (Map.Entry<String, Object> param : extraParams.entrySet()) {
                String value = "";
                try {
                    value = param.getValue().toString();
                } catch (Exception ex) {}
                requestParams.put(param.getKey(), value);
            }
        }catch (Exception ex){

        }

        // Only page 1 sends cache versions, one per key and in the same order as the keys: op item
        // first, then banner.
        if (this.page == 1) {
            try {
                List<String> uniqueKeys = new ArrayList<>();
                List<String> cacheVersions = new ArrayList<>();


                uniqueKeys.add(ShoppingEarnGroupOpItemBean.ShoppingEarnGroupOpItemBean_Key);
                String cacheVersion = "";
                // A missing cached bean makes this throw, and the version for the op item key
                // stays an empty string.
                try {
                    cacheVersion = BaseCacheBean.getCacheDataBean(ShoppingEarnGroupOpItemBean.class).cacheVersion;
                } catch (Exception ex) {

                }
                cacheVersions.add(cacheVersion);

                uniqueKeys.add(ShoppingEarnGroupBannerItemBean.ShoppingEarnGroupBannerItemBean_Key);

                // The catch resets cacheVersion; without that reset, a failure here would send the
                // op item's version for the banner key.
                try {
                    cacheVersion = BaseCacheBean.getCacheDataBean(ShoppingEarnGroupBannerItemBean.class).cacheVersion;
                } catch (Exception ex) {
                    cacheVersion = "";
                }
                cacheVersions.add(cacheVersion);

                // This local shadows the extraParams field; its entries are added after the
                // caller's extra parameters and overwrite any with the same key.
                LinkedHashMap<String, String> extraParams = PreferencesCenter.paramsList(uniqueKeys, true, cacheVersions);

                requestParams.putAll(extraParams);
            } catch (Exception ex) {

            }
        }

        // Both callbacks catch exceptions thrown by the view, so a view that throws cannot break
        // response handling.
        NetRequestManager.getInstance().postFormBean("app.php?c=rb&m=goods&a=list", requestParams, new NetRequestResponseBeanCallBack<ShoppingEarnGroupGoodsBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<ShoppingEarnGroupGoodsBean> bean, @NotNull Exception e) {
                try {
                    view.onError(bean);
                } catch (Exception ex) {}
            }
            @Override
            public void onSuccess(NetRequestResponseBean<ShoppingEarnGroupGoodsBean> bean) {
                if(page == 1) {
                    try {
                        // If bean is null the catch keeps the previous goodsBean; otherwise
                        // goodsBean becomes dataBean, even when that is null.
                        goodsBean = bean.dataBean;
                    } catch (Exception ex) {

                    }

                    try {
                        if (bean.wildcardListBean != null && bean.wildcardListBean.size() > 0) {
                            for (int i = 0; i < bean.wildcardListBean.size(); i++) {
                                // Entries with rs "1" or an empty file7 are skipped; a null rs or
                                // file7 throws, and the outer catch then skips the remaining
                                // entries.
                                if (!bean.wildcardListBean.get(i).rs.equals("1")) {
                                    if (!bean.wildcardListBean.get(i).file7.isEmpty()) {
                                        //都不是1 说明需要七牛获取
                                        fetchWildcard(bean.wildcardListBean.get(i));
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                    }
                }
                
                try {
                    // Runs for every page, and on page 1 before any wildcard download has
                    // finished, so the view first gets the response as received and later gets a
                    // separate update from each fetchWildcard.
                    view.setData(bean);
                } catch (Exception ex) {}
            }
        });
        
    }


    /**
     * Matches uk against the two bean keys and builds the op item or banner bean from the
     * downloaded body with version v. A uk matching neither key still triggers a view update with
     * goodsBean unchanged; download failures are ignored.
     */
    private void fetchWildcard(final NetRequestResponseBean.WildcardInfoBean wildcardInfo) {
        String file7 = wildcardInfo.file7;
        NetRequestManager.getInstance().getAny(file7, new NetRequestAnyResponseCallBack() {
            @Override
            public void onSuccess(Object code, String respBody) {
                PrintLog.debug("===");
                if (wildcardInfo.uk.equals(ShoppingEarnGroupOpItemBean.ShoppingEarnGroupOpItemBean_Key)) {
                    try {
                        ShoppingEarnGroupOpItemBean opItemBean = ShoppingEarnGroupOpItemBean.wildcardBean(wildcardInfo.v,  respBody);
                        opItemBean.saveCache();
                        goodsBean.setOpItemBean(opItemBean);
                    } catch (Exception ex) {}
                }

                if (wildcardInfo.uk.equals(ShoppingEarnGroupBannerItemBean.ShoppingEarnGroupBannerItemBean_Key)) {
                    try {
                        ShoppingEarnGroupBannerItemBean bannerItemBean = ShoppingEarnGroupBannerItemBean.wildcardBean(wildcardInfo.v, respBody);
                        bannerItemBean.saveCache();
                        goodsBean.setBannerItemBean(bannerItemBean);
                    } catch (Exception ex) {}
                }

                try {
                    // A deep copy is sent, so the view does not hold the object that later
                    // wildcard downloads keep changing; if copying fails, the view gets no update.
                    ShoppingEarnGroupGoodsBean bean_tmp = CloneObjectUtil.deepCopy(goodsBean);
                    NetRequestResponseBean netRequestResponseBean = new NetRequestResponseBean<>();
                    netRequestResponseBean.respContent = "七牛返回成功";
                    netRequestResponseBean.dataBean = bean_tmp;
                    view.setData(netRequestResponseBean);
                } catch (Exception ex) {}
            }

            @Override
            public void onFailure(Object code, String respBody, @NotNull Exception e) {

            }
        });
    }
}
