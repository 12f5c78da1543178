/*
 * Carries the home-page banner payload as a response code and a shared wildcard data block;
 * wildcardBean turns a JSON string into an instance, sets cacheVersion, then passes the version
 * and raw JSON to the inherited saveCache.
 */
package com.zennerel.client.home.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

/**
 * description：首页Banner - Op
 **/
public class HomeBannerOpBean extends BaseCacheBean {

    public String respCode;

    public NetRequestWildcardInfoBean.DataBean data;

    public static String HomeBannerOpBean_Op_Wildcard_Key = "cache_api_banners_file_25";

    /**
     * Any exception is swallowed. A failed parse returns null, while a failure inside saveCache
     * still returns the parsed bean.
     */
    public static HomeBannerOpBean wildcardBean(String version, String json) {
        HomeBannerOpBean webInfoBean = null;
        try {
            webInfoBean = (HomeBannerOpBean) NetGson.fromJsonSafe(json, HomeBannerOpBean.class);
            webInfoBean.cacheVersion = version;

            webInfoBean.saveCache(version, json);
        } catch (Exception e) {

        }
        return webInfoBean;
    }
}
