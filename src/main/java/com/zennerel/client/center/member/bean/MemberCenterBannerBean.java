/*
 * Holds the member center's banner entries as a list parsed from JSON. wildcardBean parses a JSON
 * string, stamps the bean with the given version and saves that JSON to cache under it.
 */
package com.zennerel.client.center.member.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员中心内div
 */
public class MemberCenterBannerBean extends BaseCacheBean {
    
    public List<NetRequestWildcardInfoBean.MapinfosBean> json = new ArrayList<>();

    static public MemberCenterBannerBean wildcardBean(String value, String jsonStr){
        // If parsing throws or yields null, the error is swallowed and null is returned; if only
        // saveCache throws, the parsed bean is returned anyway.
        MemberCenterBannerBean bean = null;
        try{
            bean = (MemberCenterBannerBean)NetGson.fromJsonSafe(jsonStr, MemberCenterBannerBean.class);
            bean.cacheVersion = value;
            bean.saveCache(value, jsonStr);
        } catch (Exception e) {
        }
        return bean;
    }

}
