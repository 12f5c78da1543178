/*
 * Parses the banner response JSON into this bean, stamps it with the given cache version and saves
 * the raw JSON through saveCache. If parsing yields null, the following dereference throws, the
 * error is only logged, and null is returned. If saveCache fails instead, the parsed bean is still
 * returned.
 */
package com.zennerel.client.market.ShoppingEarnGroup.bean;

import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

public class ShoppingEarnGroupBannerItemBean extends BaseCacheBean {

    public static String  ShoppingEarnGroupBannerItemBean_Key = "cache_api_banners_file_24";

    public String                                respCode;
    public NetRequestWildcardInfoBean.DataBean data;

    public static ShoppingEarnGroupBannerItemBean wildcardBean(String cacheVersion, String json) {
        ShoppingEarnGroupBannerItemBean bean = null;
        try {
            bean = (ShoppingEarnGroupBannerItemBean) NetGson.fromJsonSafe(json, ShoppingEarnGroupBannerItemBean.class);
            bean.cacheVersion = cacheVersion;
            bean.saveCache(cacheVersion, json);
        } catch (Exception e) {
            PrintLog.debug("===");
        }
        return bean;
    }
}
