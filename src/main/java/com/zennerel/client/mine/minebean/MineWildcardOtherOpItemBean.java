/*
 * Refreshes a cached JSON file for one fixed cache key by asking the ppage endpoint which version
 * is current, then downloading the file for that key. loadOtherOpData builds the request from the
 * key and the locally cached version. Its callback keeps only matching entries that are online and
 * have a file URL, and hands each one to loadOtherOpWildcard. That method fetches the URL, and
 * wildcardBean turns the text into this class and saves it with the entry's version. Any error
 * along the way is caught and ignored, so the cache only changes after a complete, successful
 * download.
 */
package com.zennerel.client.mine.minebean;

import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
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

public class MineWildcardOtherOpItemBean extends BaseCacheBean {

    public NetRequestWildcardInfoBean.DataBean data;
    public String respCode;
    /**
     * Used both as the request key and as the filter on the response's uk values; it is public and
     * non-final, so outside code can change it.
     */
    public static String MineWildcardOtherOpItemBean_OpItem_Wildcard_Key = "cache_api_banners_file_20";

    public static void loadOtherOpData() {
        // An empty key would ask for nothing useful, so no request is sent.
        if (TextTool.isEmpty(MineWildcardOtherOpItemBean_OpItem_Wildcard_Key)) {
            return;
        }
        List<String> cacheKeyList = new ArrayList<>();
        cacheKeyList.add(MineWildcardOtherOpItemBean_OpItem_Wildcard_Key);
        //请求缓存
        List<String> versionValueList = new ArrayList<>();
        // The version comes from this class's own cache. An empty string is sent if
        // that read throws, which keeps the lists aligned one-to-one.
        try {
            versionValueList.add(MineWildcardOtherOpItemBean.getCacheDataBean(MineWildcardOtherOpItemBean.class).cacheVersion);
        } catch (Exception e) {
            versionValueList.add("");
        }
        LinkedHashMap<String, String> mapParams = PreferencesCenter.paramsListFlag(cacheKeyList, true, false, versionValueList);
        // The response arrives asynchronously, and this method returns before the cache is
        // updated.
        NetRequestManager.getInstance().postFormBean("app.php?m=ppage", mapParams, new NetRequestResponseBeanCallBack<Object>() {
            @Override
            public void onSuccess(NetRequestResponseBean<Object> response) {
                // An exception on any single entry, such as a null rs or file7, abandons all
                // entries that follow it in the list.
                try {
                    if (null == response.wildcardListBean || response.wildcardListBean.size() <= 0) {
                    } else {
                        for (int i = 0; i < response.wildcardListBean.size(); i++) {
                            NetRequestResponseBean.WildcardInfoBean wildcardInfo = response.wildcardListBean.get(i);
                            // Entries for keys other than this class's key are ignored.
                            if (!wildcardInfo.uk.equals(MineWildcardOtherOpItemBean_OpItem_Wildcard_Key)) {
                                continue;
                            }
                            if (wildcardInfo.rs.equals("1")) {//广告下线
                                continue;
                            }
                            if (wildcardInfo.file7.isEmpty()) {//广告文件链接为空
                                continue;
                            }
                            // Starts a separate download for each entry that passes the three
                            // checks.
                            loadOtherOpWildcard(wildcardInfo);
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


    public static void loadOtherOpWildcard(NetRequestResponseBean.WildcardInfoBean wildcardInfo) {
        String file7 = wildcardInfo.file7;
        NetRequestManager.getInstance().getAny(file7, new NetRequestAnyResponseCallBack() {
            @Override
            public void onSuccess(Object response, String result) {
                // Repeats the key check from the listing step, in case the static key changed
                // while the download was in flight.
                if (wildcardInfo.uk.equals(MineWildcardOtherOpItemBean_OpItem_Wildcard_Key)) {
                    try {
                        // A parse failure returns null, and the saveCache() call on it throws into
                        // the empty catch, so a bad download never replaces the stored copy.
                        MineWildcardOtherOpItemBean wildcardBean = wildcardBean(wildcardInfo.v, result);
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
     * Returns the parsed bean with cacheVersion set, after saving the raw text under that version.
     * It returns null when parsing throws or gives null, because the field assignment then fails
     * before any save.
     */
    public static MineWildcardOtherOpItemBean wildcardBean(String cacheVersion, String wildcardString) {
        MineWildcardOtherOpItemBean wildcardBean = null;
        try {
            wildcardBean = (MineWildcardOtherOpItemBean) NetGson.fromJsonSafe(wildcardString, MineWildcardOtherOpItemBean.class);
            wildcardBean.cacheVersion = cacheVersion;
            wildcardBean.saveCache(cacheVersion, wildcardString);
        } catch (Exception e) {
        }
        return wildcardBean;
    }
}
