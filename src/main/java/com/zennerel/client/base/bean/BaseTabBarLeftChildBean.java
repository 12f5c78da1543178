/*
 * Parses a navigation response, a response code plus a shared data block, from a local JSON string
 * in wildcardBean. It sets the cache version on the result and saves that JSON under this class's
 * own cache key.
 */
package com.zennerel.client.base.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

/**
 * 类描述：app bar bean 
 */
public class BaseTabBarLeftChildBean extends BaseCacheBean {

    // MARk ========================缓存数据Key===========================================
    public static String BaseTabBarLeftChildBean_Key = "cache_api_navs_file_31";

    public String respCode;
    public NetRequestWildcardInfoBean.DataBean data;// 是一个对象

    // MARK ========================获取对象 + 缓存================================

    /**
     * 通配数据
     */
    public static BaseTabBarLeftChildBean wildcardBean(String cacheVersion, String appLocalVersionInfoBean) {
        // Failures are swallowed without logging: null comes back when parsing fails or gives
        // null, while a save failure still returns the parsed bean.
        BaseTabBarLeftChildBean tabBarBean = null;
        try {
            tabBarBean = NetGson.fromJsonSafe(appLocalVersionInfoBean, BaseTabBarLeftChildBean.class);
            tabBarBean.cacheVersion = cacheVersion;
            tabBarBean.saveCache(cacheVersion, appLocalVersionInfoBean);
        } catch (Exception e) {

        }

        return tabBarBean;
    }
}
