/*
 * Parses a wildcard response into respCode and a shared DataBean, and stores the raw JSON in the
 * cache under a key the caller supplies.
 */
package com.zennerel.client.market.fifthGeneration.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

public class FifthGenIdentifyExRightBean extends BaseCacheBean {

    public static String FifthGenIdentifyExRightBean_OpItem_Wildcard_Key = "cache_api_navs_file_67";

    public String respCode;
    public NetRequestWildcardInfoBean.DataBean data;

    public static FifthGenIdentifyExRightBean wildcardBean(String ckey, String json) {
        FifthGenIdentifyExRightBean bean = null;
        try {
            // If parsing yields null, the next line throws, the catch returns null and nothing is
            // cached; if saveCache throws, the parsed bean is still returned.
            bean = (FifthGenIdentifyExRightBean) NetGson.fromJsonSafe(json, FifthGenIdentifyExRightBean.class);
            bean.cacheVersion = ckey;
            bean.saveCache(bean.cacheVersion, json);
        } catch (Exception e) {
        }
        return bean;
    }

}
