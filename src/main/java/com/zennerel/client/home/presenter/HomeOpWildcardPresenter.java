/*
 * Loads the home page operation blocks (nav, banner, hot, grid, rec and sub-banner) into one
 * aggregate bean and pushes it to the view. loadData reads each block's cached bean, pairs its key
 * with its cached version, builds the request fields from those pairs and shows the aggregate at
 * once. It then posts to the page endpoint and matches each returned entry by its uk key to a
 * block. Every entry whose rs is not "1" is rebuilt from its v and mapinfos, and the aggregate is
 * pushed to the view again. The aggregate lives across calls, so blocks the server does not resend
 * keep their earlier values.
 */
package com.zennerel.client.home.presenter;

import com.zennerel.client.home.bean.HomeHotOpBean;
import com.zennerel.client.home.bean.HomeOpWildcardBannerBean;
import com.zennerel.client.home.bean.HomeOpWildcardBean;
import com.zennerel.client.home.bean.HomeOpWildcardGridBean;
import com.zennerel.client.home.bean.HomeOpWildcardHotBean;
import com.zennerel.client.home.bean.HomeOpWildcardNavBean;
import com.zennerel.client.home.bean.HomeOpWildcardRecBean;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HomeOpWildcardPresenter implements HomeOpWildcardMvp.Presenter {

    public HomeOpWildcardMvp.View view;
    /**
     * Shared by every loadData call and its callbacks; a block is replaced only when the response
     * carries data for it.
     */
    public HomeOpWildcardBean wildcardBean = new HomeOpWildcardBean();

    public HomeOpWildcardPresenter(HomeOpWildcardMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // keys and versions are parallel lists: versions[i] is the cached version sent for
        // keys[i], so both must be added in the same order.
        List<String> keys = new ArrayList<>();
        List<String> versions = new ArrayList<>();
        LinkedHashMap<String, String> mapString = new LinkedHashMap<>();

        //加载缓存数据
        try {

            HomeOpWildcardNavBean navBean =
                    BaseCacheBean.getCacheDataBean(HomeOpWildcardNavBean.class);
            keys.add(HomeOpWildcardNavBean.HomeOpWildcardNavBean_Op_Key);
            // When there is no cached bean, or it has no version, an empty version is sent for
            // that key.
            versions.add(null == navBean ? "" : TextTool.defaultIfEmpty(navBean.cacheVersion, ""));

            HomeOpWildcardBannerBean bannerBean =
                    BaseCacheBean.getCacheDataBean(HomeOpWildcardBannerBean.class);
            keys.add(HomeOpWildcardBannerBean.HomeOpWildcardBannerBean_Op_Key);
            versions.add(null == bannerBean ? "" : TextTool.defaultIfEmpty(bannerBean.cacheVersion, ""));

            HomeOpWildcardHotBean hotBean =
                    BaseCacheBean.getCacheDataBean(HomeOpWildcardHotBean.class);
            keys.add(HomeOpWildcardHotBean.HomeOpWildcardHotBean_Op_Key);
            versions.add(null == hotBean ? "" : TextTool.defaultIfEmpty(hotBean.cacheVersion, ""));

            HomeOpWildcardGridBean gridBean =
                    BaseCacheBean.getCacheDataBean(HomeOpWildcardGridBean.class);
            keys.add(HomeOpWildcardGridBean.HomeOpWildcardGridBean_Op_Key);
            versions.add(null == gridBean ? "" : TextTool.defaultIfEmpty(gridBean.cacheVersion, ""));

            HomeOpWildcardRecBean recBean =
                    BaseCacheBean.getCacheDataBean(HomeOpWildcardRecBean.class);
            keys.add(HomeOpWildcardRecBean.HomeOpWildcardRecBean_Op_Key);
            versions.add(null == recBean ? "" : TextTool.defaultIfEmpty(recBean.cacheVersion, ""));

            HomeHotOpBean subBannerBean =
                    BaseCacheBean.getCacheDataBean(HomeHotOpBean.class);
            keys.add(HomeHotOpBean.HomeHotOpBean_Op_Wildcard_Key);
            versions.add(null == subBannerBean ? "" : TextTool.defaultIfEmpty(subBannerBean.cacheVersion, ""));

            // If any cache read above throws, this step is skipped and the request below goes out
            // with no fields.
            mapString.putAll(PreferencesCenter.paramsList(keys, false, versions));

            // Shows the aggregate before the network answers; the cached beans read above only
            // supply versions here, and are not copied into it.
            view.setData(wildcardBean);
        } catch (Exception e) {
        }

        //请求网络
        NetRequestManager.getInstance().postFormBean("app.php?m=ppage", mapString,
                new NetRequestResponseBeanCallBack<Object>() {

                    @Override
                    public void onSuccess(NetRequestResponseBean<Object> bean) {
                        try {
                            // Entries whose uk matches none of the six keys are ignored, and a
                            // later entry with the same key replaces an earlier one.
                            if (null != bean.wildcardListBean && bean.wildcardListBean.size() > 0) {
                                for (int i = 0; i < bean.wildcardListBean.size(); i++) {
                                    NetRequestResponseBean.WildcardInfoBean targetBean = bean.wildcardListBean.get(i);
                                    // A null uk or rs throws, which skips the remaining entries
                                    // and the setData below.
                                    if (targetBean.uk.equals(HomeOpWildcardNavBean.HomeOpWildcardNavBean_Op_Key)) {
                                        // The factory takes a DataBean, so the entry's mapinfos
                                        // are wrapped in a new one before the call.
                                        if (!targetBean.rs.equals("1")) {//有数据
                                            NetRequestWildcardInfoBean.DataBean infoBean = new NetRequestWildcardInfoBean.DataBean();
                                            infoBean.mapinfos = targetBean.mapinfosBean;
                                            HomeOpWildcardNavBean navBean =
                                                    HomeOpWildcardNavBean.wildcardBean(targetBean.v, infoBean);
                                            wildcardBean.setNavItemBean(navBean);
                                        }
                                    } else if (targetBean.uk.equals(HomeOpWildcardBannerBean.HomeOpWildcardBannerBean_Op_Key)) {
                                        if (!targetBean.rs.equals("1")) {//有数据
                                            NetRequestWildcardInfoBean.DataBean infoBean = new NetRequestWildcardInfoBean.DataBean();
                                            infoBean.mapinfos = targetBean.mapinfosBean;
                                            HomeOpWildcardBannerBean bannerItemBean =
                                                    HomeOpWildcardBannerBean.wildcardBean(targetBean.v, infoBean);
                                            wildcardBean.setBannerItemBean(bannerItemBean);

                                        }
                                    } else if (targetBean.uk.equals(HomeOpWildcardHotBean.HomeOpWildcardHotBean_Op_Key)) {
                                        if (!targetBean.rs.equals("1")) {//有数据
                                            NetRequestWildcardInfoBean.DataBean infoBean = new NetRequestWildcardInfoBean.DataBean();
                                            infoBean.mapinfos = targetBean.mapinfosBean;
                                            HomeOpWildcardHotBean hotBanneBean =
                                                    HomeOpWildcardHotBean.wildcardBean(targetBean.v, infoBean);
                                            wildcardBean.setHotItemBean(hotBanneBean);
                                        }
                                    } else if (targetBean.uk.equals(HomeOpWildcardGridBean.HomeOpWildcardGridBean_Op_Key)) {
                                        if (!targetBean.rs.equals("1")) {//有数据
                                            NetRequestWildcardInfoBean.DataBean infoBean = new NetRequestWildcardInfoBean.DataBean();
                                            infoBean.mapinfos = targetBean.mapinfosBean;
                                            HomeOpWildcardGridBean gridBanneBean =
                                                    HomeOpWildcardGridBean.wildcardBean(targetBean.v, infoBean);
                                            wildcardBean.setGridItemBean(gridBanneBean);
                                        }
                                    } else if (targetBean.uk.equals(HomeOpWildcardRecBean.HomeOpWildcardRecBean_Op_Key)) {
                                        if (!targetBean.rs.equals("1")) {//有数据
                                            NetRequestWildcardInfoBean.DataBean infoBean = new NetRequestWildcardInfoBean.DataBean();
                                            infoBean.mapinfos = targetBean.mapinfosBean;
                                            HomeOpWildcardRecBean recBanneBean =
                                                    HomeOpWildcardRecBean.wildcardBean(targetBean.v, infoBean);
                                            wildcardBean.setRecItemBean(recBanneBean);
                                        }
                                    } else if (targetBean.uk.equals(HomeHotOpBean.HomeHotOpBean_Op_Wildcard_Key)) {
                                        if (!targetBean.rs.equals("1")) {//有数据
                                            NetRequestWildcardInfoBean.DataBean infoBean = new NetRequestWildcardInfoBean.DataBean();
                                            infoBean.mapinfos = targetBean.mapinfosBean;
                                            HomeHotOpBean subBannerNeBean =
                                                    HomeHotOpBean.wildcardBean(targetBean.v, infoBean);
                                            wildcardBean.setSubBannerItemBean(subBannerNeBean);
                                        }
                                    }
                                }
                            }
                            // Called once after all entries are handled, even when the list is
                            // null or empty, so the view always gets the current aggregate.
                            view.setData(wildcardBean);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(NetRequestResponseBean<Object> bean, @NotNull Exception e) {
                        try {
                            // The error path passes the same aggregate, so the view can keep
                            // showing blocks that were loaded before.
                            view.onError(wildcardBean);
                        } catch (Exception ex) {
                        }
                    }
                });
    }
}
