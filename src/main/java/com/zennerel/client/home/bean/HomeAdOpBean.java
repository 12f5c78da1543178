/*
 * Models the home-page ad floor payload as a response code plus a shared wildcard data block, and
 * rebuilds it from a JSON string, stamping cacheVersion and passing the version and raw JSON to
 * the inherited saveCache.
 */
package com.zennerel.client.home.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

/**
 * description：首页楼层广告Op
 **/
public class HomeAdOpBean extends BaseCacheBean {

    public String respCode;

    public NetRequestWildcardInfoBean.DataBean data;

    public static String HomeAdOpBean_Op_Wildcard_Key = "cache_api_banners_file_70";

    /**
     * Every exception is swallowed, so a parse that yields null ends in a caught dereference and
     * the caller gets null.
     */
    public static HomeAdOpBean wildcardBean(String version, String json) {
        HomeAdOpBean webInfoBean = null;
        try {
            webInfoBean = (HomeAdOpBean) NetGson.fromJsonSafe(json, HomeAdOpBean.class);
            webInfoBean.cacheVersion = version;

            webInfoBean.saveCache(version, json);
        } catch (Exception e) {

        }
        return webInfoBean;
    }
}
