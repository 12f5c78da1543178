/*
 * Holds a parsed navigation response: a response code plus the shared wildcard data block. The
 * static factory parses the raw JSON, stamps the cache version and stores the raw text through the
 * inherited BaseCacheBean cache.
 */
package com.zennerel.client.market.beauty.bean;

import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

public class BeautyStoreNavBean extends BaseCacheBean {

    public String respCode;
    public NetRequestWildcardInfoBean.DataBean data;

    /**
     * Parses, sets cacheVersion to the first argument and saves. A null parse result makes the
     * assignment throw, which is caught and yields null. A failure inside saveCache still returns
     * the parsed bean.
     */
    public static BeautyStoreNavBean wildcardBean(String empty, String netReponse) {
        BeautyStoreNavBean navbean = null;
        try {
            navbean = NetGson.fromJsonSafe(netReponse, BeautyStoreNavBean.class);
            navbean.cacheVersion = empty;
            navbean.saveCache(empty, netReponse);
        } catch (Exception e) {
            PrintLog.debug("===");
        }
        return navbean;
    }

}
