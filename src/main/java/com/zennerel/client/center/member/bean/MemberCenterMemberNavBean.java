/*
 * Parses a JSON response holding a list of navigation entries into a cached bean, tags it with the
 * given version and stores the raw JSON for later reuse.
 */
package com.zennerel.client.center.member.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-导航
 */
public class MemberCenterMemberNavBean extends BaseCacheBean {
    public List<NetRequestWildcardInfoBean.MapinfosBean> json = new ArrayList<>();

    /**
     * Every exception is swallowed; a null parse result fails at the version assignment, so the
     * method then returns null.
     */
    public static MemberCenterMemberNavBean wildcardBean(String version, String json) {
        MemberCenterMemberNavBean centerBean = null;
        try {
            centerBean = NetGson.fromJsonSafe(json, MemberCenterMemberNavBean.class);
            centerBean.cacheVersion = version;

            //保存网络报文
            centerBean.saveCache(version, json);
        } catch (Exception e) {
        }

        return centerBean;
    }
}
