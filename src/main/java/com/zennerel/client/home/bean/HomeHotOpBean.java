/*
 * Represents the home-page hot section payload and builds it in one of two ways: by parsing a JSON
 * string, or by wrapping a data block that was already parsed. Both set cacheVersion and hand JSON
 * text to the inherited saveCache.
 */
package com.zennerel.client.home.bean;

import com.google.gson.Gson;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

/**
 * description：首页Hot - Op
 **/
public class HomeHotOpBean extends BaseCacheBean {

    public String respCode;

    public NetRequestWildcardInfoBean.DataBean data;

    public static String HomeHotOpBean_Op_Wildcard_Key = "cache_api_banners_file_27";


    public HomeHotOpBean(){

    }


    /**
     * A null parse result trips a caught NullPointerException, so the caller receives null.
     */
    public static HomeHotOpBean wildcardBean(String version, String json) {
        HomeHotOpBean webInfoBean = null;
        try {
            webInfoBean = (HomeHotOpBean) NetGson.fromJsonSafe(json, HomeHotOpBean.class);
            webInfoBean.cacheVersion = version;

            webInfoBean.saveCache(version, json);
        } catch (Exception e) {

        }
        return webInfoBean;
    }


    /**
     * There is no response text here, so the new bean is serialized with Gson to give saveCache a
     * JSON string. respCode stays null, and default Gson omits it. If the save fails, the built
     * bean is still returned.
     */
    public static HomeHotOpBean wildcardBean(String version, NetRequestWildcardInfoBean.DataBean data) {
        HomeHotOpBean webInfoBean = null;
        try {
            webInfoBean = new HomeHotOpBean();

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
