/*
 * Holds the e-card nav entries as a list parsed from JSON. wildcardBean parses a JSON string,
 * stamps the bean with the given version and saves that JSON to cache under it.
 */
package com.zennerel.client.center.member.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */
public class MemberCenterEcardNavBean extends BaseCacheBean {

    public List<NetRequestWildcardInfoBean.MapinfosBean> json = new ArrayList<>();

    static public MemberCenterEcardNavBean wildcardBean(String value, String jsonStr){
        // Stays null if parsing throws or yields null; if only saveCache throws, the parsed bean
        // is returned with its version set.
        MemberCenterEcardNavBean bean = null;
        try{
            bean = (MemberCenterEcardNavBean)NetGson.fromJsonSafe(jsonStr, MemberCenterEcardNavBean.class);
            bean.cacheVersion = value;
            bean.saveCache(value, jsonStr);
        } catch (Exception e) {
        }
        return bean;
    }

}
