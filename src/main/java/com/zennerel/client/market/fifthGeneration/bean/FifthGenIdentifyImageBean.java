/*
 * Keeps two sets of image fields, one SalesImageInfo and one GuideImageInfo, parsed from JSON.
 * wildcardBean parses the JSON, records ckey as cacheVersion and caches the raw JSON, returning
 * null when parsing gives nothing.
 */
package com.zennerel.client.market.fifthGeneration.bean;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;

public class FifthGenIdentifyImageBean extends BaseCacheBean {

    public static String FifthGenIdentifyImageBean_Image_Key = "FifthGenImage";

    public SalesImageInfo identitySales;
    public GuideImageInfo shareRecommend;

    public static FifthGenIdentifyImageBean wildcardBean(String ckey, String json) {
        FifthGenIdentifyImageBean bean = null;
        try {
            // If the result is null, the field write below throws and the catch returns null.
            bean = (FifthGenIdentifyImageBean) NetGson.fromJsonSafe(json, FifthGenIdentifyImageBean.class);
            bean.cacheVersion = ckey;
            bean.saveCache(bean.cacheVersion, json);
        } catch (Exception e) {
        }
        return bean;
    }


    public class SalesImageInfo extends BaseBean {
        public String opImage;
        public String topImage;
        public String middleImage;
        public String bottomImage;
        public String opIndex;
    }

    /**
     * Same image fields as SalesImageInfo, plus opTitle.
     */
    public class GuideImageInfo extends BaseBean {
        public String opImage;
        public String topImage;
        public String middleImage;
        public String bottomImage;
        public String opTitle;
        public String opIndex;
    }
}
