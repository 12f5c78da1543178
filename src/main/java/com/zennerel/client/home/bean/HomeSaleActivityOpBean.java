/*
 * Represents the home-page sale activity payload, a response code with a shared wildcard data
 * block, and builds it from JSON through wildcardBean.
 */
package com.zennerel.client.home.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

/**
 * description：首页Sale Activity - op
 **/
public class HomeSaleActivityOpBean extends BaseCacheBean {

    public String respCode;

    public NetRequestWildcardInfoBean.DataBean data;

    public static String HomeSaleActivityOpBean_Op_Wildcard_Key = "cache_api_banners_file_72";

    /**
     * Stamps cacheVersion, then hands the version and raw JSON to saveCache. If parsing yields
     * null, the dereference fails inside the try and null is returned.
     */
    public static HomeSaleActivityOpBean wildcardBean(String version, String json) {
        HomeSaleActivityOpBean webInfoBean = null;
        try {
            webInfoBean = (HomeSaleActivityOpBean) NetGson.fromJsonSafe(json, HomeSaleActivityOpBean.class);
            webInfoBean.cacheVersion = version;

            webInfoBean.saveCache(version, json);
        } catch (Exception e) {

        }
        return webInfoBean;
    }
}
