/*
 * Parses a JSON list of partner navigation entries into a cached bean, tags it with the given
 * version and saves the raw JSON; when no bean results, it deletes all stored rows of this class
 * through LitePal.
 */
package com.zennerel.client.center.member.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 我的-导航
 */
public class MemberCenterPartnerNavBean extends BaseCacheBean {
    public List<NetRequestWildcardInfoBean.MapinfosBean> json = new ArrayList<>();

    public static MemberCenterPartnerNavBean wildcardBean(String version, String json) {
        MemberCenterPartnerNavBean centerBean = null;
        try {
            centerBean = NetGson.fromJsonSafe(json, MemberCenterPartnerNavBean.class);
            centerBean.cacheVersion = version;

            //保存网络报文
            centerBean.saveCache(version, json);
        } catch (Exception e) {
        }

        // Without a bean, every stored partner bean is cleared, so no earlier list is left to be
        // read back; a failure while deleting is ignored too.
        if (centerBean == null) {
            try {
                LitePal.deleteAll(MemberCenterPartnerNavBean.class);
            } catch (Exception er) {
            }
        }

        return centerBean;
    }
}
