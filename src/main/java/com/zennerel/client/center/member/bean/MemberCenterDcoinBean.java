/*
 * Holds the D-coin balance string. wildcardBean parses it from JSON, stamps it with the given
 * version and saves it to cache, returning null if parsing throws or yields null. getBalance
 * reports "0.00" when no balance was parsed.
 */
package com.zennerel.client.center.member.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;

public class MemberCenterDcoinBean extends BaseCacheBean {

    public String balance;          //D币余额

    public String getBalance(){
        // Only null maps to "0.00"; an empty string is returned as it is.
        if(balance == null){
            return "0.00";
        }
        return balance;
    }

    static public MemberCenterDcoinBean wildcardBean(String value, String jsonStr){
        MemberCenterDcoinBean bean = null;
        try{
            bean = (MemberCenterDcoinBean)NetGson.fromJsonSafe(jsonStr, MemberCenterDcoinBean.class);
            bean.cacheVersion = value;
            bean.saveCache(value, jsonStr);
        } catch (Exception e) {
        }
        return bean;
    }
}
