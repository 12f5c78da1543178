/*
 * Turns cached banner JSON into a bean, tags it with the given version id and persists it through
 * the inherited cache. It also exposes a fixed cache key string for this cache.
 */
package com.zennerel.client.mine.member.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import java.util.ArrayList;
import java.util.List;

public class PlatformBannerOpItemBean extends BaseCacheBean{

    public static String PlatformBannerOpItemBean_Key="cache_api_banners_file_10";

    public List<NetRequestWildcardInfoBean.MapinfosBean> json = new ArrayList<NetRequestWildcardInfoBean.MapinfosBean>();


    public static PlatformBannerOpItemBean wildcardBean(String uuid, String cache){
        PlatformBannerOpItemBean entity=null;

        try {
            // If parsing fails or yields null, the next line throws, the catch swallows it and
            // null is returned. A failure in saveCache still returns the parsed entity.
            entity = (PlatformBannerOpItemBean) NetGson.fromJsonSafe(cache,PlatformBannerOpItemBean.class);
            entity.cacheVersion = uuid;
            entity.saveCache(uuid, cache);
        } catch (Exception e) {
        }
        return entity;
    }


}
