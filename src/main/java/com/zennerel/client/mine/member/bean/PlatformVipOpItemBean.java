/*
 * Parses and caches the operation-item list that arrives under one response key; PlatformVipBean
 * reads it back through getCacheDataBean to build its VIP group.
 */
package com.zennerel.client.mine.member.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class PlatformVipOpItemBean extends BaseCacheBean {

    public static String PlatformVipOpItemBean_Key = "cache_api_navs_file_52";
    public List<NetRequestWildcardInfoBean.MapinfosBean> json;

    public PlatformVipOpItemBean() {
        this.json = new ArrayList<>();
    }

    /**
     * Deserializes jsonStr, stamps it with cacheVersion and saves it. If parsing throws or yields
     * null, the variable stays null, every stored row of this class is deleted through LitePal,
     * and null is returned, so a failed refresh clears the old cached list.
     */
    public static PlatformVipOpItemBean wildcardBean(String cacheVersion, String jsonStr) {
        PlatformVipOpItemBean wildcardBaseBean = null;
        try {
            wildcardBaseBean = (PlatformVipOpItemBean) NetGson.fromJsonSafe(jsonStr, PlatformVipOpItemBean.class);
            wildcardBaseBean.cacheVersion = cacheVersion;
            wildcardBaseBean.saveCache(cacheVersion, jsonStr);
        } catch (Exception e) {
        }

        if (wildcardBaseBean == null) {
            try {
                LitePal.deleteAll(PlatformVipOpItemBean.class);
            } catch (Exception e) {
            }
        }
        return wildcardBaseBean;
    }
}
