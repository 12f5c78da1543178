/*
 * Parses a cached JSON response into this bean, stamps it with the given cache version, and stores
 * the raw JSON through BaseCacheBean.saveCache.
 */
package com.zennerel.client.mine.setting.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

public class SettingWildcardBeanBean extends BaseCacheBean {
    public static String SettingWildcardBeanBean_OpItem_Wildcard_Key = "cache_api_banners_file_22";
    public NetRequestWildcardInfoBean.DataBean data;
    public String respCode;

    /**
     * 缓存接口对象
     *
     * @param cacheVersion 版本
     * @param json         json对象
     * @return bean       缓存对象
     */
    public static SettingWildcardBeanBean wildcardBean(String cacheVersion, String json) {
        SettingWildcardBeanBean bean = null;
        // Every exception is swallowed. A null parse result fails at the cacheVersion assignment,
        // and the method then returns null. If only saveCache throws, the parsed bean is still
        // returned.
        try {
            bean = NetGson.fromJsonSafe(json, SettingWildcardBeanBean.class);
            bean.cacheVersion = cacheVersion;
            bean.saveCache(cacheVersion, json);
        } catch (Exception e) {
        }
        return bean;
    }

}
