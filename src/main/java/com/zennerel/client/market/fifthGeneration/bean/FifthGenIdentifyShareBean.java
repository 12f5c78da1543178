/*
 * Parses and caches a wildcard response: wildcardBean turns the JSON into this bean, records ckey
 * as cacheVersion, then saves the unparsed JSON under that key.
 */
package com.zennerel.client.market.fifthGeneration.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

public class FifthGenIdentifyShareBean extends BaseCacheBean {

    public static String FifthGenIdentifyShareBean_OpItem_Wildcard_Key = "cache_api_navs_file_27";

    public String respCode;
    public NetRequestWildcardInfoBean.DataBean data;

    public static FifthGenIdentifyShareBean wildcardBean(String ckey, String json) {
        FifthGenIdentifyShareBean bean = null;
        try {
            // Any failure is swallowed, so the caller gets null when parsing gives nothing and
            // must check before use.
            bean = (FifthGenIdentifyShareBean) NetGson.fromJsonSafe(json, FifthGenIdentifyShareBean.class);
            bean.cacheVersion = ckey;
            bean.saveCache(bean.cacheVersion, json);
        } catch (Exception e) {
        }
        return bean;
    }

}
