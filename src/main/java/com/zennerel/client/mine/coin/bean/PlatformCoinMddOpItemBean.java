/*
 * Parses JSON into a respCode and a NetRequestWildcardInfoBean.DataBean and caches the raw text
 * under the key the caller gives.
 */
package com.zennerel.client.mine.coin.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

public class PlatformCoinMddOpItemBean extends BaseCacheBean {

    public static String PlatformCoinMddOpItemBean_OpItem_Wildcard_Key = "cache_api_navs_file_63";

    public String respCode;
    public NetRequestWildcardInfoBean.DataBean data;

    public static PlatformCoinMddOpItemBean wildcardBean(String wildcardCacheKey, String data) {
        PlatformCoinMddOpItemBean bean = null;
        try {
            bean = (PlatformCoinMddOpItemBean) NetGson.fromJsonSafe(data, PlatformCoinMddOpItemBean.class);
            // The caller's key serves as both cacheVersion and cache key. A null parse result
            // throws here, the catch swallows it, and null is returned.
            bean.cacheVersion = wildcardCacheKey;
            bean.saveCache(wildcardCacheKey, data);
        }
        catch (Exception e) { }
        return bean;
    }
}
