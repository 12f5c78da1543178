/*
 * Parses the food screen's icon-row response from JSON into a response code and data payload, then
 * saves the raw body to the cache with its version.
 */
package com.zennerel.client.market.delicious.bean;

import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

/**
 * 餐饮美食-图标栏
 */
public class DeliciousOpItemBean extends BaseCacheBean {
    /**
     * cacheKey
     */
    public static String DeliciousOpItemBean_Key = "cache_api_navs_file_29";
    public String respCode;
    public NetRequestWildcardInfoBean.DataBean data;

    public static DeliciousOpItemBean wildcardBean(String cacheVersion, String respBody) {
        DeliciousOpItemBean bean = null;
        try {
            bean = (DeliciousOpItemBean) NetGson.fromJsonSafe(respBody, DeliciousOpItemBean.class);
            // A null parse result throws on this line, is logged, and leaves the method returning
            // null.
            bean.cacheVersion = cacheVersion;
            bean.saveCache(cacheVersion, respBody);
        } catch (Exception e) {
            PrintLog.debug("===");
        }
        return bean;
    }
}
