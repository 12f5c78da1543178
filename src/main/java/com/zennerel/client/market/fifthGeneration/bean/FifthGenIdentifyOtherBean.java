/*
 * Holds respCode and a wildcard DataBean parsed from JSON, and persists that JSON through
 * BaseCacheBean.saveCache.
 */
package com.zennerel.client.market.fifthGeneration.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

public class FifthGenIdentifyOtherBean extends BaseCacheBean {

    public static String FifthGenIdentifyOtherBean_OpItem_Wildcard_Key = "cache_api_banners_file_26";

    public String respCode;
    public NetRequestWildcardInfoBean.DataBean data;

    public static FifthGenIdentifyOtherBean wildcardBean(String ckey, String json) {
        FifthGenIdentifyOtherBean bean = null;
        try {
            bean = (FifthGenIdentifyOtherBean) NetGson.fromJsonSafe(json, FifthGenIdentifyOtherBean.class);
            // cacheVersion is set before saving so that the saved entry and the bean carry the
            // same key; a null parse result throws here and the method returns null.
            bean.cacheVersion = ckey;
            bean.saveCache(bean.cacheVersion, json);
        } catch (Exception e) {
        }
        return bean;
    }

}
