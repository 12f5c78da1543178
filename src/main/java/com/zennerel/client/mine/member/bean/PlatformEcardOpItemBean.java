/*
 * Builds the ecard navigation bean from cached JSON, stamps it with the given version id and saves
 * it through the inherited cache. When no bean could be parsed, it deletes every stored row of
 * this class through LitePal.
 */
package com.zennerel.client.mine.member.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class PlatformEcardOpItemBean extends BaseCacheBean{


    public static String PlatformEcardOpItemBean_Key="cache_api_navs_file_51";
    public List<NetRequestWildcardInfoBean.MapinfosBean> json = new ArrayList<NetRequestWildcardInfoBean.MapinfosBean>();

    public static PlatformEcardOpItemBean wildcardBean(String uuid, String cache){
        PlatformEcardOpItemBean entity=null;
        try {
            // A null result or a failed cast leaves entity null, because the exception is caught
            // before anything is assigned.
            entity = (PlatformEcardOpItemBean) NetGson.fromJsonSafe(cache,PlatformEcardOpItemBean.class);
            entity.cacheVersion = uuid;
            entity.saveCache(uuid, cache);
        } catch (Exception e) {
        }
        try {
            // Runs only when parsing failed, not when saving failed after a good parse. Errors
            // from the delete are swallowed and null is returned.
            if (entity==null){
                LitePal.deleteAll(PlatformEcardOpItemBean.class);
            }

        } catch (Exception e) {
        }
        return entity;
    }


}
