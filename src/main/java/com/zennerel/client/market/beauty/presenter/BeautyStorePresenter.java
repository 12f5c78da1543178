/*
 * Fetches one page of store listings. It posts a form built from paging, location and
 * caller-supplied parameters, then hands the view a deep copy of the parsed BeautyStoreBean. On
 * the first page it also sends both cache keys. Each usable entry in the response's wildcard list
 * then starts a download in processWildcardInfo, which saves the parsed banner or nav cache and
 * pushes both to the view through qiniuData. Both paths write the shared storeBean field, so each
 * view callback receives a copy of whatever storeBean holds when that callback runs.
 */
package com.zennerel.client.market.beauty.presenter;

import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.market.beauty.bean.BeautyStoreBannerBean;
import com.zennerel.client.market.beauty.bean.BeautyStoreBean;
import com.zennerel.client.market.beauty.bean.BeautyStoreNavBean;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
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
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class BeautyStorePresenter implements BeautyBeautyStoreMvp.Presenter {
    /**
     * Cache keys are sent as unique ids on the first page. Each wildcard entry's uk is compared
     * with them to tell banner data from nav data.
     */
    public static String bannerCacheKey = "cache_api_banners_file_14";
    public static String navCacheKey = "cache_api_navs_file_14";

    /**
     * Holds the latest store data. Each successful response replaces it, and banner and nav
     * results patch it, so views receive deep copies rather than this instance.
     */
    public BeautyStoreBean storeBean = new BeautyStoreBean();
    public BeautyBeautyStoreMvp.View view;
    /**
     * Extra form parameters supplied by the caller, to be set before loadData. If the map is null,
     * the exceptions thrown while reading it are swallowed and those parameters, including nid,
     * are left out.
     */
    public LinkedHashMap<String, Object> extraParams;
    /**
     * Page of the most recent request. Callbacks read this field rather than the argument, so a
     * newer loadData call changes which response is treated as the first page.
     */
    public int page;

    public BeautyStorePresenter(final BeautyBeautyStoreMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(final int page, final int rows) {
        // Stored before the request so onSuccess can check whether this is page 1.
        this.page = page;
        final LinkedHashMap<String, String> multiValueMap = new LinkedHashMap<>();
        multiValueMap.put("page", page + "");
        multiValueMap.put("num", rows + "");
        String longitude = "";
        String latitude = "";
        String cityId = "";
        // If any lookup throws, that value and the ones after it stay empty strings and the
        // request still goes out.
        try {
            longitude = LoginController.getLongitude();
            latitude = LoginController.getLatitude();
            cityId = LoginController.getCityAreaId();
        } catch (Exception e) {
        }
        multiValueMap.put("city", cityId);
        multiValueMap.put("lng", longitude);
        multiValueMap.put("lat", latitude);
        multiValueMap.put("page", page + "");
        multiValueMap.put("num", rows + "");
        try {
            // When the app switch's forbidPermitVersion equals "2.1.7", city is forced to "192"
            // and extraParams are not copied. Any exception in this chain, such as a null switch
            // bean, skips both.
            if (PreferencesCenter.getInstance().getAppSwitchBean().versionSwitch.forbidPermitVersion.equals("2.1.7")) {
                multiValueMap.put("city", "192");
            } else {
                // Each extra entry overwrites a same-named key already in the map, including page,
                // num, city, lng and lat. A null value is sent as an empty string, and the key
                // extra_industry_type is renamed to nid.
                for (Map.Entry<String, Object> e : this.extraParams.entrySet()) {
                    String key = e.getKey();
                    String value = "";
                    try {
                        value = e.getValue().toString();
                    } catch (Exception e3) {
                    }
                    if (key.equals("extra_industry_type")) {
                        key = "nid";
                    }
                    multiValueMap.put(key, value);
                }
            }
        } catch (Exception e) {
        }
        /** 为第一次加载后续回调做缓存*/
        if (this.page == 1) {
            // On page 1 only, the parameters paramsList builds from both cache keys with empty
            // cache versions are merged in, overwriting any keys of the same name.
            try {
                List<String> uniqueIds = new ArrayList<>();
                uniqueIds.add(bannerCacheKey);
                uniqueIds.add(navCacheKey);
                List<String> cacheVersions = new ArrayList<>();
                cacheVersions.add("");
                cacheVersions.add("");
                LinkedHashMap<String, String> map = PreferencesCenter.paramsList(uniqueIds, true,
                        cacheVersions);
                multiValueMap.putAll(map);
            } catch (Exception e) {
            }
        }

        try {
            // Runs after the copy loop, so nid comes from extra_industry_type even on the branch
            // that skipped copying. If the key is absent, nid is put as null. A non-String value
            // makes the cast throw, which leaves nid unchanged.
            multiValueMap.put("nid", (String)extraParams.get("extra_industry_type"));
        } catch (Exception e) {
        }
        // Posts the form; the response body is delivered as a NetRequestResponseBean of
        // BeautyStoreBean to one of the two callbacks below.
        NetRequestManager.getInstance().postFormBean("app.php?c=o2o&a=stolist3", multiValueMap,
                new NetRequestResponseBeanCallBack<BeautyStoreBean>() {
                    @Override
                    public void onSuccess(final NetRequestResponseBean<BeautyStoreBean> stringNetRequestResponseBean) {
                        // Checks the field, not the argument, so it reflects the latest loadData
                        // call.
                        if (BeautyStorePresenter.this.page == 1) {
                            try {
                                if (stringNetRequestResponseBean.wildcardListBean != null && stringNetRequestResponseBean.wildcardListBean.size() > 0) {
                                    for (int i = 0; i < stringNetRequestResponseBean.wildcardListBean.size(); i++) {
                                        // Entries with rs equal to "1" or with an empty file7 are
                                        // skipped. Each remaining entry starts its own download of
                                        // file7.
                                        if (stringNetRequestResponseBean.wildcardListBean.get(i).rs.equals("1")) {
                                            continue;
                                        }
                                        if (stringNetRequestResponseBean.wildcardListBean.get(i).file7.isEmpty()) {
                                            continue;
                                        }
                                        processWildcardInfo(stringNetRequestResponseBean.wildcardListBean.get(i));
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }

                        try {
                            // The response's dataBean replaces storeBean, then banner and nav data
                            // are filled from the saved cache. A banner failure is caught on its
                            // own and leaves bannerItemBean as parsed. A nav failure ends the
                            // outer try and leaves navItemBean as parsed.
                            BeautyStorePresenter.this.storeBean = stringNetRequestResponseBean
                                    .dataBean;
                            try {
                                BeautyStoreBannerBean bannerBean = BaseCacheBean.getCacheDataBean(BeautyStoreBannerBean.class);
                                NetRequestWildcardInfoBean bannersNetRequest = new NetRequestWildcardInfoBean();
                                bannersNetRequest.data = bannerBean.data;
                                storeBean.bannerItemBean = bannersNetRequest;
                            } catch (Exception e) {
                            }
                            BeautyStoreNavBean navBean = BaseCacheBean.getCacheDataBean(BeautyStoreNavBean.class);
                            NetRequestWildcardInfoBean navsNetRequest = new NetRequestWildcardInfoBean();
                            navsNetRequest.data = navBean.data;
                            storeBean.navItemBean = navsNetRequest;
                        } catch (Exception e) {
                        }
                        // The view gets a deep copy, so later writes to storeBean by the download
                        // callbacks do not change the object it already holds.
                        final BeautyStoreBean storeBeanCopy = CloneObjectUtil.deepCopy(storeBean);
                        view.setData(storeBeanCopy);
                    }

                    @Override
                    public void onFailure(final NetRequestResponseBean<BeautyStoreBean> stringNetRequestResponseBean, @NotNull final Exception e) {
                        try {
                            // Only the failed response is passed on; the exception is dropped.
                            view.onError(stringNetRequestResponseBean);
                        } catch (Exception e23) {
                        }
                    }
                });
    }

    /**
     * 处理外联缓存文件
     */
    private void processWildcardInfo(final NetRequestResponseBean.WildcardInfoBean wildcardInfoBean) {
        // Downloads the entry's file7 URL. On success, the entry's uk decides whether its v and
        // the returned cacheVersion build banner or nav cache; that cache is saved and written
        // into storeBean.
        String fileUrl;
        fileUrl = wildcardInfoBean.file7;
        NetRequestManager.getInstance().getAny(
                fileUrl, new NetRequestAnyResponseCallBack() {
                    @Override
                    public void onSuccess(Object response, final String cacheVersion) {
                        PrintLog.debug("===");
                        // The downloaded response object itself is not read. Cache data comes from
                        // wildcardInfoBean.v, paired with the cacheVersion passed to this
                        // callback.
                        if (wildcardInfoBean.uk.equals(bannerCacheKey)) {
                            try {
                                final BeautyStoreBannerBean cacheBean = BeautyStoreBannerBean.wildcardBean(wildcardInfoBean.v,
                                        cacheVersion);
                                cacheBean.saveCache();
                                NetRequestWildcardInfoBean bannersNetRequest = new NetRequestWildcardInfoBean();
                                bannersNetRequest.data = cacheBean.data;
                                storeBean.bannerItemBean = bannersNetRequest;
                            } catch (Exception e) {
                            }
                        } else if (wildcardInfoBean.uk.equals(navCacheKey)) {
                            try {
                                final BeautyStoreNavBean cacheBean = BeautyStoreNavBean.wildcardBean(wildcardInfoBean.v,
                                        cacheVersion);
                                cacheBean.saveCache();
                                NetRequestWildcardInfoBean navsNetRequest = new NetRequestWildcardInfoBean();
                                navsNetRequest.data = cacheBean.data;
                                storeBean.navItemBean = navsNetRequest;
                            } catch (Exception e) {
                            }
                        }
                        // Runs even when uk matched neither key or parsing failed; in that case
                        // the current banner and nav values are sent unchanged.
                        final BeautyStoreBean storeBeanCopy = CloneObjectUtil.deepCopy(storeBean);
                        view.qiniuData(storeBeanCopy.bannerItemBean, storeBeanCopy.navItemBean);
                    }

                    // A failed download triggers no view callback.
                    @Override
                    public void onFailure(Object o, final String s, @NotNull final Exception e) {
                    }
                });
    }
}
