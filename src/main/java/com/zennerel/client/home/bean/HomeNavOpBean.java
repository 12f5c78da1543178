/*
 * Holds the home-page navigation payload as a response code and a shared wildcard data block, and
 * builds it from JSON through wildcardBean.
 */
package com.zennerel.client.home.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

/**
 * description：首页Nav - op
 **/
public class HomeNavOpBean extends BaseCacheBean {

    public String respCode;

    public NetRequestWildcardInfoBean.DataBean data;

    public static String HomeNavOpBean_Op_Wildcard_Key = "cache_api_navs_file_25";

    /**
     * Parses the JSON, stamps cacheVersion, then passes the version and raw JSON to saveCache. A
     * failed parse yields null because the exception is swallowed.
     */
    public static HomeNavOpBean wildcardBean(String version, String json) {
        HomeNavOpBean webInfoBean = null;
        try {
            webInfoBean = (HomeNavOpBean) NetGson.fromJsonSafe(json, HomeNavOpBean.class);
            webInfoBean.cacheVersion = version;

            webInfoBean.saveCache(version, json);
        } catch (Exception e) {

        }
        return webInfoBean;
    }
}
