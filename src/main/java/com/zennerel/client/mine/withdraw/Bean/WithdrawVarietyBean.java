/*
 * Parses a cached JSON response into this bean, records the cache version on it, and saves the raw
 * JSON with BaseCacheBean.saveCache.
 */
package com.zennerel.client.mine.withdraw.Bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

public class WithdrawVarietyBean extends BaseCacheBean {
    public static String WithdrawVarietyBean_OpItem_Wildcard_Key = "cache_api_navs_file_23";
    public String respCode;
    public NetRequestWildcardInfoBean.DataBean data;

    /**
     * 缓存接口对象
     *
     * @param cacheVersion 版本
     * @param json         json对象
     * @return bean       缓存对象
     */
    public static WithdrawVarietyBean wildcardBean(String cacheVersion, String json) {
        WithdrawVarietyBean bean = null;
        // A null parse result throws at the cacheVersion assignment, which is caught, so null is
        // returned. A failure inside saveCache still returns the parsed bean.
        try {
            bean = NetGson.fromJsonSafe(json, WithdrawVarietyBean.class);
            bean.cacheVersion = cacheVersion;
            bean.saveCache(cacheVersion, json);
        } catch (Exception e) {
        }
        return bean;
    }

}
