/*
 * Parses queue-up rule JSON into this bean, sets the cache version and saves the raw JSON. Any
 * failure is swallowed without logging. The result is null if parsing gives null, or the parsed
 * bean if only saving failed.
 */
package com.zennerel.client.market.ShoppingEarnGroup.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;

public class ShoppingEarnGroupOrderQueueUpRuleBean extends BaseCacheBean {

    /**
     * Cache key string for the queue-up rule, kept alongside the parsed title, subtitle and rule
     * text.
     */
    public static String ShoppingEarnGroupOrderQueueUpRuleBean_Rule_Key = "queueUpRule_NF";
    public String opTitle;
    public String opSubTitle;
    public String rule;

    public static ShoppingEarnGroupOrderQueueUpRuleBean wildcardBean(String cacheVersion, String json) {
        ShoppingEarnGroupOrderQueueUpRuleBean bean = null;
        try {
            bean = (ShoppingEarnGroupOrderQueueUpRuleBean) NetGson.fromJsonSafe(json, ShoppingEarnGroupOrderQueueUpRuleBean.class);
            bean.cacheVersion = cacheVersion;
            bean.saveCache(cacheVersion, json);
        } catch (Exception e) {
        }
        return bean;
    }
}
