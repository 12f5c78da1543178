/*
 * Holds a parsed nav-entry response with the same respCode and DataBean shape as the banner bean,
 * and stores the raw JSON through BaseCacheBean so GoldGoodsBean.getNavItemBean can reload it.
 */
package com.zennerel.client.market.gold.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

public class GoldGoodsOpItemBean extends BaseCacheBean {

    public String respCode;
    public NetRequestWildcardInfoBean.DataBean data;

    public static String GoldGoodsOpItemBean_Op_Wildcard_Key = "cache_api_navs_file_68";

    /**
     * Returns null if parsing throws; if only saveCache throws, the parsed bean is still returned.
     */
    public static GoldGoodsOpItemBean wildcardBean(String versionedId,String json) {
        GoldGoodsOpItemBean bean = null;
        try {
            bean = (GoldGoodsOpItemBean) NetGson.fromJsonSafe(json,GoldGoodsOpItemBean.class);
            bean.cacheVersion = versionedId;
            bean.saveCache(versionedId,json);
        } catch (Exception e) {
        }
        return  bean;
    }
}
