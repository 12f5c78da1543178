/*
 * Parses the operation-item block, a wildcard DataBean, and keeps its raw JSON in the cache so the
 * store screen can show it again before a network reply.
 */
package com.zennerel.client.market.store.bean;

import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

public class StoreFiltrateOpItemBean extends BaseCacheBean {

    public String respCode;
    public NetRequestWildcardInfoBean.DataBean data;

    /**
     * Parses `jsonStr`, stamps the bean with `currentVersionSign` and saves the raw JSON under
     * `tag`. If anything throws, including a null parse result at the next line, the catch logs
     * and the method returns whatever was assigned: possibly null, or a bean whose save did not
     * finish.
     */
    public static StoreFiltrateOpItemBean wildcardBean(String currentVersionSign,String tag, String jsonStr) {
        StoreFiltrateOpItemBean opItemBean = null;

        try {
            opItemBean = NetGson.fromJsonSafe(jsonStr, StoreFiltrateOpItemBean.class);
            opItemBean.cacheVersion = currentVersionSign;
            opItemBean.addSaveCache(StoreFiltrateOpItemBean.class, currentVersionSign,  tag, jsonStr);

        } catch (Exception e) {
            PrintLog.debug("===");
        }

        return opItemBean;
    }

}
