/*
 * Parses a wallet JSON response into a cached bean with a balance string, stamps it with the
 * version and saves the raw JSON; getBalance returns "0.00" for a missing balance.
 */
package com.zennerel.client.center.member.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;

/**
 * 我的-钱包
 */
public class MemberCenterWalletBean extends BaseCacheBean {

    public  String balance;

    /**
     * Any exception is swallowed; null results when parsing throws or gives no object.
     */
    public static MemberCenterWalletBean wildcardBean(String version, String json) {
        MemberCenterWalletBean centerBean = null;
        try {
            centerBean = NetGson.fromJsonSafe(json, MemberCenterWalletBean.class);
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
