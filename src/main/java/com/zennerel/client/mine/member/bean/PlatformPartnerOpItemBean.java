/*
 * Parses the partner navigation JSON into a bean, records the version id on it and writes it to
 * the inherited cache. If parsing produced nothing, every stored PlatformPartnerOpItemBean row is
 * removed through LitePal.
 */
package com.zennerel.client.mine.member.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class PlatformPartnerOpItemBean extends BaseCacheBean{


    public static String PlatformPartnerOpItemBean_Key="cache_api_navs_file_53";
    public   List<NetRequestWildcardInfoBean.MapinfosBean> json = new ArrayList<NetRequestWildcardInfoBean.MapinfosBean>();

    public static PlatformPartnerOpItemBean wildcardBean(String uuid, String cache){
        PlatformPartnerOpItemBean entity=null;
        try {
            // Any failure here, including a null parse result hitting the next line, is caught.
            // That leaves entity null, or the parsed bean if only the save failed.
            entity = (PlatformPartnerOpItemBean) NetGson.fromJsonSafe(cache,PlatformPartnerOpItemBean.class);
            entity.cacheVersion = uuid;
            entity.saveCache(uuid, cache);
        } catch (Exception e) {
        }
        try {
            // Deletion depends only on whether a bean exists, so a failed save keeps old rows. The
            // caller receives null after the delete.
            if (entity==null){
                LitePal.deleteAll(PlatformPartnerOpItemBean.class);
            }

        } catch (Exception e) {
        }
        return entity;
    }


}
