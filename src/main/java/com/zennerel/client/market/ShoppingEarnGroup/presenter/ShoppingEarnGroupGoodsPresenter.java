/*
 * Loads a page of goods for the view. On the first page it also fetches the op-item and
 * banner-item blocks that the response lists. loadData posts page, num and extraParams, plus the
 * cached version of each block for page 1. A first-page success stores the data in goodsBean and
 * starts one requestWildcard per listed block that is not flagged rs "1" and has a file7 URL. Each
 * block response is parsed, cached and attached to goodsBean. It is then sent to the view in a new
 * response bean, so one load can produce several setData calls.
 */
package com.zennerel.client.market.ShoppingEarnGroup.presenter;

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

public class ShoppingEarnGroupGoodsPresenter implements ShoppingEarnGroupGoodsMvp.Presenter {

    // View设置数据
    public ShoppingEarnGroupGoodsMvp.View view;
    // 当前的页码
    public int page;
    // 额外参数
    public LinkedHashMap<String, Object> extraParams;
    // 获取数据
    @Override
    public void loadData(int currentReferentPage, int pageCount) {
        // Kept in a field. The callbacks read the page requested by this call, which is the one
        // their response answers.
        page = currentReferentPage;
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", "" + currentReferentPage);
        params.put("num", "" + pageCount);
        try {
            // This is the same merge as the other presenters: extra keys replace page and num,
            // null values become empty strings, and a null extraParams is skipped.
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                String value = "";
                try {
                    value = entry.getValue().toString();
                } catch (Exception ignored) {
                }
                params.put(entry.getKey(), value);
            }
        } catch (Exception ignored) {
        }
        // Only page 1 sends cache versions. uniqueKeys and uniqueKeysDataVersion are filled in
        // step: index 0 holds op items and index 1 holds banner items. A block with nothing cached
        // sends an empty version.
        if(page==1){
            try {
                List<String> uniqueKeys = new ArrayList<>();
                List<String> uniqueKeysDataVersion = new ArrayList<>();
                uniqueKeys.add(ShoppingEarnGroupOpItemBean.ShoppingEarnGroupOpItemBean_Key);
                String opItemVersion = "";
                try {
                    opItemVersion = BaseCacheBean.getCacheDataBean(ShoppingEarnGroupOpItemBean.class).cacheVersion;
                } catch (Exception ignored) {
                }
                uniqueKeysDataVersion.add(opItemVersion);
                uniqueKeys.add(ShoppingEarnGroupBannerItemBean.ShoppingEarnGroupBannerItemBean_Key);
                String bannerItemVersion = "";
                try {
                    bannerItemVersion = BaseCacheBean.getCacheDataBean(ShoppingEarnGroupBannerItemBean.class).cacheVersion;
                } catch (Exception ignored) {
                }
                uniqueKeysDataVersion.add(bannerItemVersion);
                // These entries go in after extraParams, so they win over extra keys with the same
                // name.
                params.putAll(PreferencesCenter.paramsList(uniqueKeys, true, uniqueKeysDataVersion));
            }catch (Exception ignored){}
        }
        NetRequestManager.getInstance().postFormBean("app.php?c=rb&m=goods&a=list", params, new NetRequestResponseBeanCallBack<ShoppingEarnGroupGoodsBean>() {
            // 失败的时候需要设置视图中
            @Override
            public void onFailure(NetRequestResponseBean<ShoppingEarnGroupGoodsBean> pBean, @NotNull Exception pE) {
                try {
                    view.onError(pBean);
                } catch (Exception igg) {
                }
            }

            // 成功的时候设置视图数据,第一页时请求缓存中的业务数据
            @Override
            public void onSuccess(NetRequestResponseBean<ShoppingEarnGroupGoodsBean> pBean) {
                if(currentReferentPage==1 ){
                    try{
                        // goodsBean is replaced only by a first-page response, so block responses
                        // arriving afterwards attach to the newest first-page data.
                        goodsBean = pBean.dataBean;
                    }catch (Exception ignored){
                    }
                    try{
                        // 是否是缓存当前：状况,如果没有使用缓存,并且有后台数据,返回到前台
                        if (pBean.wildcardListBean != null && pBean.wildcardListBean.size() > 0) {
                            for (int i = 0; i < pBean.wildcardListBean.size(); i++) {
                                // Blocks with rs "1" are skipped, as are blocks with an empty
                                // file7, the URL that requestWildcard fetches. A null rs or file7
                                // throws, and the blocks after it are not requested.
                                if (pBean.wildcardListBean.get(i).rs.equals("1"))
                                    continue;
                                if (pBean.wildcardListBean.get(i).file7.isEmpty())
                                    continue;
                                requestWildcard(pBean.wildcardListBean.get(i));
                            }
                        }
                    }catch (Exception igg){
                    }
                }
                try {
                    // The view receives this response on every page. Block results reach it
                    // separately, through the setData calls in requestWildcard.
                    view.setData(pBean);
                } catch (Exception igg) {
                }
            }
        });
    }

    // 构造方法
    public ShoppingEarnGroupGoodsPresenter(ShoppingEarnGroupGoodsMvp.View pView) {
        view = pView;
    }

    // 临时变量bean,做缓存操作
    public ShoppingEarnGroupGoodsBean goodsBean = new ShoppingEarnGroupGoodsBean();
    // 开始进行缓存中的:业务bean请求
    private void requestWildcard(NetRequestResponseBean.WildcardInfoBean wildcardInfo) {
        // 请求地址
        String wildcardUrl = wildcardInfo.file7;
        NetRequestManager.getInstance().getAny(wildcardUrl, new NetRequestAnyResponseCallBack() {
            // 返回成功
            @Override
            public void onSuccess(Object response,String pBean) {
                PrintLog.debug("===");
                // 处理op_item
                if (wildcardInfo.uk.equals(ShoppingEarnGroupOpItemBean.ShoppingEarnGroupOpItemBean_Key)) {
                    try {
                        ShoppingEarnGroupOpItemBean finalDataBean = ShoppingEarnGroupOpItemBean.wildcardBean(wildcardInfo.v, pBean);
                        finalDataBean.saveCache();
                        goodsBean.setOpItemBean(finalDataBean);
                    } catch (Exception igg) {
                    }
                }
                // 处理banner_item
                if (wildcardInfo.uk.equals(ShoppingEarnGroupBannerItemBean.ShoppingEarnGroupBannerItemBean_Key)) {
                    try {
                        ShoppingEarnGroupBannerItemBean finalDataBean = ShoppingEarnGroupBannerItemBean.wildcardBean(wildcardInfo.v, pBean);
                        finalDataBean.saveCache();
                        goodsBean.setBannerItemBean(finalDataBean);
                    } catch (Exception igg) {
                    }
                }
                try {
                    // The view gets the deepCopy result wrapped in a new response bean rather than
                    // goodsBean itself, because later block responses keep modifying goodsBean.
                    ShoppingEarnGroupGoodsBean goodsDataBean = CloneObjectUtil.deepCopy(goodsBean);
                    NetRequestResponseBean<ShoppingEarnGroupGoodsBean> successBean = new NetRequestResponseBean<>();
                    successBean.respContent = "七牛返回成功";
                    successBean.dataBean = goodsDataBean;
                    view.setData(successBean);
                } catch (Exception igg) {
                }
            }

            // A failed block fetch is dropped, and the view keeps what it already has.
            @Override
            public void onFailure(Object response,String pBean, @NotNull Exception pE) {
            }
        });
    }

}
