/*
 * Holds the grid section of the home page as a response code plus a shared wildcard data block.
 * wildcardBean builds it from raw JSON or from a ready data block, sets cacheVersion, and passes
 * JSON text to the inherited saveCache.
 */
package com.zennerel.client.home.bean;

import com.google.gson.Gson;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

/**
 * description：首页Grid - Op
 **/
public class HomeOpWildcardGridBean extends BaseCacheBean {

    public String respCode;

    public NetRequestWildcardInfoBean.DataBean data;

    public static String HomeOpWildcardGridBean_Op_Key = "cache_api_banners_file_74";


    public HomeOpWildcardGridBean(){

    }

    /**
     * Exceptions are swallowed: a null parse result leads to a caught dereference and a null
     * return, while a failed save still returns the parsed bean.
     */
    public static HomeOpWildcardGridBean wildcardBean(String version, String json) {
        HomeOpWildcardGridBean webInfoBean = null;
        try {
            webInfoBean = (HomeOpWildcardGridBean) NetGson.fromJsonSafe(json, HomeOpWildcardGridBean.class);
            webInfoBean.cacheVersion = version;
            webInfoBean.saveCache(version, json);
        } catch (Exception e) {

        }
        return webInfoBean;
    }


    /**
     * Wraps an existing data block, then produces JSON for saveCache by serializing the new bean
     * with Gson, since no response text is available. Errors in that step are swallowed, and the
     * bean is returned unsaved.
     */
    public static HomeOpWildcardGridBean wildcardBean(String version, NetRequestWildcardInfoBean.DataBean data) {
        HomeOpWildcardGridBean webInfoBean = null;
        try {
            webInfoBean = new HomeOpWildcardGridBean();

            webInfoBean.data = data;

            webInfoBean.cacheVersion = version;

        } catch (Exception e) {
            return webInfoBean;
        }

        try {
            Gson gson = new Gson();
            String json = gson.toJson(webInfoBean);
            webInfoBean.saveCache(version, json);
        } catch (Exception e) {

        }

        return webInfoBean;
    }
}
