/*
 * Holds a parsed banner response, made of respCode and the shared DataBean whose mapinfos feed the
 * gold-goods carousel, and stores the raw JSON through BaseCacheBean so GoldGoodsBean can reload
 * it.
 */
package com.zennerel.client.market.gold.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

/**
 * 商品Banner
 */

public class GoldGoodsBannerItemBean extends BaseCacheBean {

    public String respCode;
    public NetRequestWildcardInfoBean.DataBean data;

    public static String GoldGoodsBannerItemBean_Banner_Wildcard_Key = "cache_api_banners_file_68";

    /**
     * Returns null if parsing throws; if only saveCache throws, the already parsed bean is still
     * returned.
     */
    public static GoldGoodsBannerItemBean wildcardBean(String versionedId,String json) {
        GoldGoodsBannerItemBean bean = null;
        try {
            bean = (GoldGoodsBannerItemBean) NetGson.fromJsonSafe(json,GoldGoodsBannerItemBean.class);
            bean.cacheVersion = versionedId;
            bean.saveCache(versionedId,json);
        } catch (Exception e) {
        }
        return  bean;
    }
}
