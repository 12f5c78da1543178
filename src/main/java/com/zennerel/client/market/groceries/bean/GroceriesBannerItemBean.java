/*
 * Turns a banner response string into a bean, stamps it with the given version and passes both the
 * version and the raw text to saveCache before returning it.
 */
package com.zennerel.client.market.groceries.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

public class GroceriesBannerItemBean extends BaseCacheBean {
    public static String GroceriesBannerItemBean_Banner_Wildcard_Key = "cache_api_banners_file_69";

    public static GroceriesBannerItemBean wildcardBean(String version, String response) {
        GroceriesBannerItemBean bean = null;
        try{
            // If the parse yields null, the next line throws, the exception is swallowed and null
            // is returned. If only saveCache fails, the parsed bean is still returned.
            bean = NetGson.fromJsonSafe(response, GroceriesBannerItemBean.class);
            bean.cacheVersion = version;
            bean.saveCache(version, response);
        }catch (Exception e){}
        return bean;
    }
    // 请求响应code
    public String respCode;

    // 数据
    public NetRequestWildcardInfoBean.DataBean data;
}
