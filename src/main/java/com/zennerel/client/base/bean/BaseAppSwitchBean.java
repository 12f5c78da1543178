/*
 * Builds the app switch settings, which hold a version-switch block, from wildcard JSON with a
 * local JSON fallback. It writes whichever JSON it parsed to the cache under the given version.
 * wildcardBean first passes the local JSON to the wildcard request helper and parses the map-info
 * JSON that comes back. Only if that gives no bean does it parse the local JSON itself. Both paths
 * set cacheVersion before calling saveCache.
 */
package com.zennerel.client.base.bean;

import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestCustomWildcardInfoBean;

/**
 * 类描述：app 开关 bean
 */
public class BaseAppSwitchBean extends BaseCacheBean {

    // MARk ========================缓存数据Key===========================================
    public static String BaseAppSwitchBean_Key = "versionSwitch";

    // MARk ========================属性===========================================
    /**
     * 版本开关
     */
    public VersionSwitchInfoBean versionSwitch = new VersionSwitchInfoBean();

    // MARk ========================数据===========================================
    public class VersionSwitchInfoBean extends BaseBean {
        /**
         * 禁止的app版本号
         */
        public String forbidPermitVersion = "2.1.7";
    }

    // MARK ========================获取对象 + 缓存================================

    /**
     * 通配数据
     */
    public static BaseAppSwitchBean wildcardBean(String cacheVersion, String appLocalSwitchBean) {
        // Stays null until a parse succeeds; a null here after the first block is what triggers
        // the local fallback.
        BaseAppSwitchBean appSwitchBean = null;

        try {
            NetRequestCustomWildcardInfoBean wildcardCustomInfoBean = NetRequestCustomWildcardInfoBean.wildcardBean(true, appLocalSwitchBean);
            try {
                // If the parse returns null, the next line throws NullPointerException, the catch
                // takes it and the bean stays null. If parsing works but saving throws, the bean
                // is kept and the fallback is skipped.
                appSwitchBean = NetGson.fromJsonSafe(wildcardCustomInfoBean.data.getMapinfosJson(), BaseAppSwitchBean.class);
                appSwitchBean.cacheVersion = cacheVersion;
                appSwitchBean.saveCache(cacheVersion, wildcardCustomInfoBean.data.getMapinfosJson());
            } catch (Exception e) {
                PrintLog.debug("=====");
            }

        } catch (Exception e) {

        }

        // 通配数据解析失败时使用本地数据
        if (appSwitchBean == null) {
            try {
                appSwitchBean = NetGson.fromJsonSafe(appLocalSwitchBean, BaseAppSwitchBean.class);
                appSwitchBean.cacheVersion = cacheVersion;
                appSwitchBean.saveCache(cacheVersion, appLocalSwitchBean);
            } catch (Exception e) {
                PrintLog.debug("=====");
            }
        }

        // Null only when neither source produced a bean.
        return appSwitchBean;
    }

}
