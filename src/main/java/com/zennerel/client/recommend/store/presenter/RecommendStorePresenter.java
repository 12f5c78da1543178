/*
 * Loads one page of recommended stores by posting a form request with city, location and paging
 * fields, plus the cached versions of the banner and nav content. On success it keeps the response
 * body in storeBean and gives the view a deep copy. For the first page it also fetches each
 * wildcard file the response lists, parses it into banner or nav content, writes that into
 * storeBean, caches it, and sends the view a fresh deep copy through qiniuData. storeBean is the
 * state shared by the page response and these later file loads.
 */
package com.zennerel.client.recommend.store.presenter;

import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.recommend.store.bean.RecommendStoreBannerOpInfoBean;
import com.zennerel.client.recommend.store.bean.RecommendStoreBean;
import com.zennerel.client.recommend.store.bean.RecommendStoreNavOpInfoBean;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.base.CloneObjectUtil;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestAnyResponseCallBack;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 推荐门店
 */

public class RecommendStorePresenter implements RecommendStoreMvp.Presenter {
    /** 接口数据监听(获取数据, 更新UI) */
    public RecommendStoreMvp.View mView;
    /**
     * Latest page body; wildcard file callbacks add banner and nav content to it, and the view
     * receives it only as deep copies.
     */
    public RecommendStoreBean storeBean = new RecommendStoreBean();
    public NetRequestWildcardInfoBean wildcardInfoBean;
    /**
     * Records the last page requested; onSuccess checks the call's own page parameter, not this
     * field.
     */
    public int page;

    public RecommendStorePresenter(RecommendStoreMvp.View view) {
        this.mView = view;
    }

    @Override
    public void loadData(int page, int num) {
        this.page = page;
        String longitude = LoginController.getLongitude();
        String latitude = LoginController.getLatitude();
        // LinkedHashMap keeps the form fields in insertion order; the blank filters stay in the
        // map as keys with empty values.
        LinkedHashMap<String, String> maps = new LinkedHashMap<>();
        maps.put("city", LoginController.getCityAreaId());//城市编码
        maps.put("nid", "");
        maps.put("p_catesecond", "");//分类
        maps.put("p_catethird", "");//子分类
        maps.put("whtype", "");
        maps.put("lng", longitude);//经度
        maps.put("lat", latitude);//纬度
        // For loadData(1, 20) this puts "page"→"1", and the next line puts "num"→"20".
        maps.put("page", page + "");//页码
        maps.put("num", "" + num);
        maps.put("has_ptm", "1");
        //WildcardInfo
        try {
            // keys and versions are parallel lists: index 0 is the banner and index 1 is the nav.
            // Each version is the cached bean's cacheVersion, or an empty string when nothing is
            // cached.
            List<String> keys = new ArrayList<>();
            List<String> versions = new ArrayList<>();
            //Banner
            RecommendStoreBannerOpInfoBean tempBanner = BaseCacheBean.getCacheDataBean(RecommendStoreBannerOpInfoBean.class);
            keys.add(RecommendStoreBannerOpInfoBean.RecommendStoreBannerOpInfoBean_OpItem_Wildcard_Key);
            versions.add(tempBanner != null ? TextTool.textOrDefault(tempBanner.cacheVersion, "") : "");
            //nav
            RecommendStoreNavOpInfoBean navOpInfoBean = BaseCacheBean.getCacheDataBean(RecommendStoreNavOpInfoBean.class);
            keys.add(RecommendStoreNavOpInfoBean.RecommendStoreNavOpInfoBean_OpItem_Wildcard_Key);
            versions.add(navOpInfoBean != null ? TextTool.textOrDefault(navOpInfoBean.cacheVersion, "") : "");
            LinkedHashMap<String, String> wildcardMaps = PreferencesCenter.paramsList(keys, true, versions);
            // Any exception while reading the caches or building these params is caught here, so
            // the store list request is still sent, only without the wildcard fields.
            maps.putAll(wildcardMaps);
        }catch (Exception e) {}
        NetRequestManager.getInstance().postFormBean("app.php?c=o2o&a=stolist3", maps, new NetRequestResponseBeanCallBack<RecommendStoreBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<RecommendStoreBean> responseBean, @NotNull Exception e) {
                try {
                    // The failure is passed to the view as the response bean; an exception thrown
                    // by the view is caught.
                    mView.onError(responseBean);
                }catch (Exception e1) {}
            }

            @Override
            public void onSuccess(NetRequestResponseBean<RecommendStoreBean> data) {
                // Wildcard files are fetched only when the requested page is 1.
                if (page == 1) {
                    try {
                        if (data.wildcardListBean != null && data.wildcardListBean.size() > 0) {
                            for (int i = 0; i < data.wildcardListBean.size(); i++) {
                                // An entry is loaded only when its rs is anything but "1" and its
                                // file7 is non-empty. A null rs or file7 throws, which also ends
                                // the loop for the remaining entries.
                                if (data.wildcardListBean.get(i).rs.equals("1") == false && !data.wildcardListBean.get(i).file7.isEmpty()) {
                                    loadWildcardFile(data.wildcardListBean.get(i));
                                }
                            }
                        }
                    }catch (Exception e) {}
                }
                storeBean = data.dataBean;
                // The view gets a deep copy, so later changes to storeBean by wildcard file
                // callbacks do not alter the object the view already holds.
                RecommendStoreBean showBean = CloneObjectUtil.deepCopy(storeBean);
                mView.setData(data, showBean);
            }
        });
    }

    /**-------七牛玩法-------*/
    private void loadWildcardFile(final NetRequestResponseBean.WildcardInfoBean wildcardInfo) {
        // file7 is used directly as the address passed to getAny.
        String qiniuKey = wildcardInfo.file7;
        NetRequestManager.getInstance().getAny(qiniuKey, new NetRequestAnyResponseCallBack() {
            @Override
            public void onFailure(Object responseBean, String url, @NotNull Exception e) {
                PrintLog.debug("=====");
            }

            @Override
            public void onSuccess(Object response, String content) {
                //Banner
                try {
                    // uk picks the parser: the banner key fills the banner slot and the nav key
                    // fills the nav slot, and each result is then cached. Each branch has its own
                    // try, so a failed banner parse does not stop the nav check.
                    if (wildcardInfo.uk.equals(RecommendStoreBannerOpInfoBean.RecommendStoreBannerOpInfoBean_OpItem_Wildcard_Key)) {
                        RecommendStoreBannerOpInfoBean recommendStoreBannerOpInfoBean = RecommendStoreBannerOpInfoBean.wildcardBean(wildcardInfo.v, content);
                        storeBean.setBannerItemBean(recommendStoreBannerOpInfoBean);
                        recommendStoreBannerOpInfoBean.saveCache();
                    }
                }catch (Exception e) {}
                //nav
                try {
                    if (wildcardInfo.uk.equals(RecommendStoreNavOpInfoBean.RecommendStoreNavOpInfoBean_OpItem_Wildcard_Key)) {
                        RecommendStoreNavOpInfoBean recommendStoreNavOpInfoBean = RecommendStoreNavOpInfoBean.wildcardBean(wildcardInfo.v, content);
                        storeBean.setNavItemBean(recommendStoreNavOpInfoBean);
                        recommendStoreNavOpInfoBean.saveCache();
                    }
                }catch (Exception e) {}
                // This runs even when neither key matched or parsing failed, so the view may
                // receive an unchanged copy.
                RecommendStoreBean recommendStoreBean = CloneObjectUtil.deepCopy(storeBean);
                mView.qiniuData(recommendStoreBean);
            }
        });
    }


}
