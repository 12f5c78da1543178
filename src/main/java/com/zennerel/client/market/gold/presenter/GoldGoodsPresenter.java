/*
 * Loads the gold shop index page by form POST, adding page numbers, caller-supplied extras and the
 * cached versions of two configuration beans to the request. The first successful response becomes
 * the shared data bean, and later responses replace only its list and has_next. Each wildcard
 * entry the response flags is then fetched separately, merged into the same bean and cached. The
 * view is refreshed after the page load and again after each wildcard fetch.
 */
package com.zennerel.client.market.gold.presenter;

import com.zennerel.client.market.gold.bean.GoldGoodsBannerItemBean;
import com.zennerel.client.market.gold.bean.GoldGoodsBean;
import com.zennerel.client.market.gold.bean.GoldGoodsOpItemBean;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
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

public class GoldGoodsPresenter implements GoldGoodsMvp.Presenter {

    public  GoldGoodsMvp.View view;
    /**
     * Shared by both callbacks and null until the first successful response. Banner and nav beans
     * set by fetchWildcard survive later page loads because only list and has_next are
     * overwritten.
     */
    public  GoldGoodsBean      data;
    /**
     * The caller sets this before loadData. When it is null the extras step throws and is skipped,
     * so only page, num and the version keys are sent.
     */
    public  LinkedHashMap<String, Object> extraParams;

    public GoldGoodsPresenter(GoldGoodsMvp.View mView) {
        this.view = mView;
    }

    /**
     * Downloads the content at wildcardInfo.file7. Depending on wildcardInfo.uk, it builds either
     * the banner or the op bean from wildcardInfo.v and the downloaded text, stores it in data and
     * saves it to cache.
     */
    private void fetchWildcard(final NetRequestResponseBean.WildcardInfoBean wildcardInfo) {
        final String file7 = wildcardInfo.file7;
        NetRequestManager.getInstance().getAny(file7, new NetRequestAnyResponseCallBack() {
            @Override
            public void onFailure(Object tag, String string, @NotNull Exception ex) {
                // Failures are only logged, and data and the view stay unchanged.
                PrintLog.debug("=====");
            }

            @Override
            public void onSuccess(Object tag, String wc) {
                // Each branch has its own try, so a failure building one bean does not stop the
                // other branch or the view update below.
                try {
                    if (wildcardInfo.uk.equals(GoldGoodsBannerItemBean.GoldGoodsBannerItemBean_Banner_Wildcard_Key)){
                        GoldGoodsBannerItemBean goldGoodsBannerBean = GoldGoodsBannerItemBean.wildcardBean(wildcardInfo.v, wc);
                        data.setBannerItemBean(goldGoodsBannerBean);
                        goldGoodsBannerBean.saveCache();
                    }
                } catch (Exception e) {
                }
                try {
                    if (wildcardInfo.uk.equals(GoldGoodsOpItemBean.GoldGoodsOpItemBean_Op_Wildcard_Key)){
                        GoldGoodsOpItemBean goldGoodsOpBean = GoldGoodsOpItemBean.wildcardBean(wildcardInfo.v, wc);
                        data.setNavItemBean(goldGoodsOpBean);
                        goldGoodsOpBean.saveCache();
                    }
                } catch (Exception e) {
                }


                // The view is updated even when uk matched neither key, and it receives the
                // deepCopy result rather than the shared field.
                try {
                    GoldGoodsBean clone = CloneObjectUtil.deepCopy(data);
                    view.setData(clone);
                } catch (Exception e) {
                }
            }
        });
    }


    @Override
    public void loadData(int pageNo, int pageIndex) {
        // Example: loadData(2, 20) sends page=2 and num=20.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", "" + pageNo);
        params.put("num", "" + pageIndex);

        try {
            // Extras are added after page and num, so an extra named page replaces that value in
            // place. A null value is sent as an empty string because its toString throws and val
            // keeps its default.
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                String key = entry.getKey();
                String val = "";
                try {
                    val = entry.getValue().toString();
                } catch (Exception e) {
                }
                params.put(key, val);
            }
        } catch (Exception e) {
        }

        try {
            // attach the wildcard keys together with the versions of their cached configs
            List<String> key7List=new ArrayList<>();
            // The two lists are filled in step, banner first and then op, so index i of each
            // belongs to the same key.
            List<String> keyVersionList=new ArrayList<>();
            GoldGoodsBannerItemBean goldGoodsBannerItemBean = BaseCacheBean.getCacheDataBean(GoldGoodsBannerItemBean.class);
            key7List.add(GoldGoodsBannerItemBean.GoldGoodsBannerItemBean_Banner_Wildcard_Key);
            // An empty version is sent when nothing is cached or the cached version is empty.
            keyVersionList.add(goldGoodsBannerItemBean!=null?TextTool.defaultIfEmpty(goldGoodsBannerItemBean.cacheVersion, ""):"");



            GoldGoodsOpItemBean goldGoodsOpItemBean = BaseCacheBean.getCacheDataBean(GoldGoodsOpItemBean.class);
            key7List.add(GoldGoodsOpItemBean.GoldGoodsOpItemBean_Op_Wildcard_Key);
            keyVersionList.add(goldGoodsOpItemBean!=null?TextTool.defaultIfEmpty(goldGoodsOpItemBean.cacheVersion, ""):"");

            LinkedHashMap<String, String>  params7 = PreferencesCenter.paramsList(key7List, true, keyVersionList);
            // putAll runs last, so these entries override any page, num or extra with the same
            // name.
            params.putAll(params7);
        } catch (Exception e) {
        }

        NetRequestManager.getInstance().postFormBean("app.php?c=shop&m=gold&a=index",
                params, new NetRequestResponseBeanCallBack<GoldGoodsBean>() {

                    @Override
                    public void onSuccess(NetRequestResponseBean<GoldGoodsBean> requestResponseBean) {
                        try {
                            // The first response is kept whole. Later ones swap only the list and
                            // has_next, so fields filled by wildcard fetches are kept.
                            if (data == null) {
                                data = requestResponseBean.dataBean;
                            } else {
                                data.list = requestResponseBean.dataBean.list;
                                data.has_next = requestResponseBean.dataBean.has_next;
                            }
                        } catch (Exception e) {
                        }
                        GoldGoodsBean clone = CloneObjectUtil.deepCopy(data);
                        view.setData(clone);
                        try {
                            if (requestResponseBean.wildcardListBean != null && requestResponseBean.wildcardListBean.size() > 0) {
                                for (int i = 0; i < requestResponseBean.wildcardListBean.size(); i++) {
                                    // Only entries whose rs is not "1" and whose file7 is
                                    // non-empty are fetched. Each fetch is its own request and
                                    // refreshes the view again when it completes.
                                    if (!requestResponseBean.wildcardListBean.get(i).rs.equals("1")
                                            && !requestResponseBean.wildcardListBean.get(i).file7.isEmpty()) {
                                        fetchWildcard(requestResponseBean.wildcardListBean.get(i));
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(NetRequestResponseBean<GoldGoodsBean> requestResponseBean, @NotNull Exception ex) {
                        try {
                            // The failed response is passed through unchanged, and any exception
                            // thrown by the view is swallowed.
                            view.onError(requestResponseBean);
                        } catch (Exception e) {

                        }
                    }
                });
    }
}
