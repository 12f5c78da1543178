/*
 * Holds the recommended-for-you section of the home page as a response code and a wildcard data
 * block. wildcardBean builds it either from raw JSON or from a data block, sets cacheVersion, and
 * passes JSON text to the inherited saveCache.
 */
package com.zennerel.client.home.bean;

import com.google.gson.Gson;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

/**
 * description：首页为你推荐 - Op
 **/
public class HomeOpWildcardRecBean extends BaseCacheBean {

    public String respCode;

    public NetRequestWildcardInfoBean.DataBean data;

    public static String HomeOpWildcardRecBean_Op_Key = "cache_api_banners_file_75";

    public HomeOpWildcardRecBean(){

    }


    /**
     * Exceptions are swallowed here: a parse giving null returns null through a caught
     * dereference, and a save failure still returns the parsed bean.
     */
    public static HomeOpWildcardRecBean wildcardBean(String version, String json) {
        HomeOpWildcardRecBean webInfoBean = null;
        try {
            webInfoBean = (HomeOpWildcardRecBean) NetGson.fromJsonSafe(json, HomeOpWildcardRecBean.class);
            webInfoBean.cacheVersion = version;
            webInfoBean.saveCache(version, json);
        } catch (Exception e) {

        }
        return webInfoBean;
    }


    /**
     * Builds the bean from data, then serializes the bean with Gson to produce the JSON string
     * saveCache expects. respCode is null and omitted by default Gson; errors are swallowed and
     * the bean is returned.
     */
    public static HomeOpWildcardRecBean wildcardBean(String version, NetRequestWildcardInfoBean.DataBean data) {
        HomeOpWildcardRecBean webInfoBean = null;
        try {
            webInfoBean = new HomeOpWildcardRecBean();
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
