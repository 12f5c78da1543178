/*
 * Parses a wildcard response into respCode and data, sets cacheVersion to the given key and caches
 * the raw JSON. Unlike the similar beans, it logs a failure through PrintLog before returning null
 * or the partly handled bean.
 */
package com.zennerel.client.market.fifthGeneration.bean;

import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

public class FifthGenerationGiftBannerItemBean extends BaseCacheBean {

    public static String FifthGenerationGiftBannerItemBean_Key = "cache_api_banners_file_67";

    public String respCode;

    public NetRequestWildcardInfoBean.DataBean data;

    public static FifthGenerationGiftBannerItemBean wildcardBean(String ckey, String json) {
        FifthGenerationGiftBannerItemBean bean = null;
        try {
            bean = (FifthGenerationGiftBannerItemBean) NetGson.fromJsonSafe(json, FifthGenerationGiftBannerItemBean.class);
            bean.cacheVersion = ckey;
            bean.saveCache(bean.cacheVersion, json);
        } catch (Exception e) {
            PrintLog.debug("===");
        }
        return bean;
    }
}
