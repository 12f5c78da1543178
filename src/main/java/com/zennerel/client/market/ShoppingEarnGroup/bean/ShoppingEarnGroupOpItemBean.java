/*
 * Parses the nav-item response JSON into this bean, sets the given cache version and saves the raw
 * JSON under this type. A null parse result makes the next line throw, which is only logged, and
 * null is returned. If only saveCache throws, the parsed bean is still returned.
 */
package com.zennerel.client.market.ShoppingEarnGroup.bean;

import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

public class ShoppingEarnGroupOpItemBean extends BaseCacheBean {

    public static String  ShoppingEarnGroupOpItemBean_Key = "cache_api_navs_file_24";

    public String                                respCode;
    public NetRequestWildcardInfoBean.DataBean data;

    public static ShoppingEarnGroupOpItemBean wildcardBean(String cacheVersion, String json) {
        ShoppingEarnGroupOpItemBean bean = null;
        try {
            bean = (ShoppingEarnGroupOpItemBean) NetGson.fromJsonSafe(json, ShoppingEarnGroupOpItemBean.class);
            bean.cacheVersion = cacheVersion;
            bean.saveCache(cacheVersion, json);
        } catch (Exception e) {
            PrintLog.debug("===");
        }
        return bean;
    }
}
