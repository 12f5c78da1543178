/*
 * Keeps a local cached copy of one server-delivered JSON file, identified by a fixed cache key,
 * and refreshes it in two network steps. loadOrderOpData posts the key and the currently cached
 * version to the ppage endpoint. For each returned entry that matches the key, is not marked "1"
 * in rs and has a file URL, loadOrderOpWildcard downloads that URL. wildcardBean then parses the
 * download into this class, stamps it with the entry's version and stores it through
 * BaseCacheBean. Network, parse and missing-field failures are all swallowed, so the previous
 * cache stays in place.
 */
package com.zennerel.client.mine.minebean;

import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestAnyResponseCallBack;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MineWildcardOrderOpItemBean extends BaseCacheBean {

    public NetRequestWildcardInfoBean.DataBean data;
    public String respCode;
    /**
     * Sent to the server and compared against each returned entry's uk. It is a non-final public
     * static, so reassigning it changes both the request and the filter.
     */
    public static String MineWildcardOrderOpItemBean_OpItem_Wildcard_Key = "cache_api_banners_file_21";

    /**
     * Sends exactly one key and one version, so both lists keep the same index order. The version
     * is read from MineWildcardOrderOpItemBean's cache, and an empty string is sent if that read
     * throws.
     */
    public static void loadOrderOpData() {
        List<String> cacheKeyList = new ArrayList<>();
        cacheKeyList.add(MineWildcardOrderOpItemBean_OpItem_Wildcard_Key);
        //请求缓存
        List<String> versionValueList = new ArrayList<>();
        try {
            versionValueList.add(MineWildcardOrderOpItemBean.getCacheDataBean(MineWildcardOrderOpItemBean.class).cacheVersion);
        } catch (Exception e) {
            versionValueList.add("");
        }
        LinkedHashMap<String, String> mapParams = PreferencesCenter.paramsListFlag(cacheKeyList, true, false, versionValueList);
        NetRequestManager.getInstance().postFormBean("app.php?m=ppage", mapParams, new NetRequestResponseBeanCallBack<Object>() {
            @Override
            public void onSuccess(NetRequestResponseBean<Object> response) {
                // Any exception inside the loop, such as a null uk, rs or file7 on one entry,
                // stops processing of every remaining entry, not only the faulty one.
                try {
                    // A missing or empty list means there is nothing to refresh, so the cache is
                    // left as it was.
                    if (null == response.wildcardListBean || response.wildcardListBean.size() <= 0) {
                    } else {
                        for (int i = 0; i < response.wildcardListBean.size(); i++) {
                            NetRequestResponseBean.WildcardInfoBean wildcardInfo = response.wildcardListBean.get(i);
                            // The response may carry entries for other keys; only this class's key
                            // leads to a download.
                            if (!wildcardInfo.uk.equals(MineWildcardOrderOpItemBean_OpItem_Wildcard_Key)) {
                                continue;
                            }
                            if (wildcardInfo.rs.equals("1")) {//广告下线
                                continue;
                            }
                            if (wildcardInfo.file7.isEmpty()) {//广告文件链接为空
                                continue;
                            }
                            // Each qualifying entry starts its own asynchronous download, and the
                            // loop does not wait for it to finish.
                            loadOrderOpWildcard(wildcardInfo);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(NetRequestResponseBean<Object> response, @NotNull Exception e) {

            }
        });
    }


    public static void loadOrderOpWildcard(NetRequestResponseBean.WildcardInfoBean wildcardInfo) {
        String file7 = wildcardInfo.file7;
        NetRequestManager.getInstance().getAny(file7, new NetRequestAnyResponseCallBack() {
            @Override
            public void onSuccess(Object response, String result) {
                // The key is checked again at download time because the static key field could
                // have been reassigned after the request was made.
                if (wildcardInfo.uk.equals(MineWildcardOrderOpItemBean_OpItem_Wildcard_Key)) {
                    try {
                        // wildcardBean has already saved the raw text under the version, and
                        // saveCache() saves the parsed object a second time. A null result makes
                        // this call throw, the empty catch absorbs it, and nothing further is
                        // stored.
                        MineWildcardOrderOpItemBean wildcardBean = wildcardBean(wildcardInfo.v, result);
                        wildcardBean.saveCache();
                        PrintLog.debug("==");
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Object response, String result, @NotNull Exception e) {

            }
        });
    }

    /**
     * Parses wildcardString with NetGson.fromJsonSafe, sets cacheVersion and saves the text under
     * that version. If parsing throws or yields null, the next step throws into the empty catch
     * and null is returned; for example, malformed text returns null without any save.
     */
    public static MineWildcardOrderOpItemBean wildcardBean(String cacheVersion, String wildcardString) {
        MineWildcardOrderOpItemBean wildcardBean = null;
        try {
            wildcardBean = (MineWildcardOrderOpItemBean) NetGson.fromJsonSafe(wildcardString, MineWildcardOrderOpItemBean.class);
            wildcardBean.cacheVersion = cacheVersion;
            wildcardBean.saveCache(cacheVersion, wildcardString);
        } catch (Exception e) {
        }
        return wildcardBean;
    }

}
