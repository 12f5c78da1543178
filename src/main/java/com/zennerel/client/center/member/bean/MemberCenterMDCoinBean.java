/*
 * Parses a JSON response into a cached bean holding a balance string, tags it with the given
 * version and saves the raw JSON; getBalance returns "0.00" when no balance came back.
 */
package com.zennerel.client.center.member.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;

public class MemberCenterMDCoinBean extends BaseCacheBean {

    public  String balance;

    /**
     * Exceptions are swallowed, so null comes back when parsing throws or yields nothing.
     */
    public static MemberCenterMDCoinBean wildcardBean(String version, String json) {
        MemberCenterMDCoinBean centerBean = null;
        try {
            centerBean = NetGson.fromJsonSafe(json, MemberCenterMDCoinBean.class);
            centerBean.cacheVersion = version;
            centerBean.saveCache(version, json);
        } catch (Exception e) {
        }
        return centerBean;
    }

    public String getBalance() {
        return balance == null ? "0.00" : balance;
    }
}
