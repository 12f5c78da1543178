/*
 * Maintains a locally cached JSON file for a single cache key, refreshing it through two requests.
 * loadServiceOpData asks the ppage endpoint about the key, sending along the version currently
 * held in cache. For each matching response entry that is online and has a non-empty file URL,
 * loadServiceOpWildcard downloads the file. wildcardBean parses the text into this class, records
 * the version and saves it. Every failure is caught silently, so a failed refresh leaves the
 * earlier cache untouched.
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

public class MineWildcardServiceOpItemBean extends BaseCacheBean {
    public NetRequestWildcardInfoBean.DataBean data;
    public String respCode;
    /**
     * Compared with each response entry's uk to pick the entry for this class; reassigning this
     * non-final static changes what is requested and what is accepted.
     */
    public static String MineWildcardServiceOpItemBean_OpItem_Wildcard_Key = "cache_api_navs_file_21";

    public static void loadServiceOpData() {
        // Exactly one key is sent, and the version list gets exactly one value below, so the two
        // lists pair up by index.
        List<String> cacheKeyList = new ArrayList<>();
        cacheKeyList.add(MineWildcardServiceOpItemBean_OpItem_Wildcard_Key);
        //请求缓存
        List<String> versionValueList = new ArrayList<>();
        try {
            // Uses the version held in this class's own cache; if reading it throws, an empty
            // string is sent instead so the lists stay the same length.
            versionValueList.add(MineWildcardServiceOpItemBean.getCacheDataBean(MineWildcardServiceOpItemBean.class).cacheVersion);
        } catch (Exception e) {
            versionValueList.add("");
        }
        LinkedHashMap<String, String> mapParams = PreferencesCenter.paramsListFlag(cacheKeyList, true, false, versionValueList);
        NetRequestManager.getInstance().postFormBean("app.php?m=ppage", mapParams, new NetRequestResponseBeanCallBack<Object>() {
            @Override
            public void onSuccess(NetRequestResponseBean<Object> response) {
                try {
                    // A null or empty list leaves the cache untouched.
                    if (null == response.wildcardListBean || response.wildcardListBean.size() <= 0) {
                    } else {
                        for (int i = 0; i < response.wildcardListBean.size(); i++) {
                            NetRequestResponseBean.WildcardInfoBean wildcardInfo = response.wildcardListBean.get(i);
                            if (!wildcardInfo.uk.equals(MineWildcardServiceOpItemBean_OpItem_Wildcard_Key)) {
                                continue;
                            }
                            if (wildcardInfo.rs.equals("1")) {//广告下线
                                continue;
                            }
                            if (wildcardInfo.file7.isEmpty()) {//广告文件链接为空
                                continue;
                            }
                            // Each qualifying entry triggers its own download, which runs
                            // asynchronously.
                            loadServiceOpWildcard(wildcardInfo);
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


    public static void loadServiceOpWildcard(NetRequestResponseBean.WildcardInfoBean wildcardInfo) {
        String file7 = wildcardInfo.file7;
        NetRequestManager.getInstance().getAny(file7, new NetRequestAnyResponseCallBack() {
            @Override
            public void onSuccess(Object response, String result) {
                // The key is checked a second time here because the static key could have been
                // changed during the download.
                if (wildcardInfo.uk.equals(MineWildcardServiceOpItemBean_OpItem_Wildcard_Key)) {
                    try {
                        // A null parse result makes saveCache() throw into the empty catch, so
                        // nothing more is stored.
                        MineWildcardServiceOpItemBean wildcardBean = wildcardBean(wildcardInfo.v, result);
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
     * Sets the version on the parsed bean and saves the raw text under it. Null is returned if
     * parsing throws or gives null, since the assignment then fails first.
     */
    public static MineWildcardServiceOpItemBean wildcardBean(String cacheVersion, String wildcardString) {
        MineWildcardServiceOpItemBean wildcardBean = null;
        try {
            wildcardBean = (MineWildcardServiceOpItemBean) NetGson.fromJsonSafe(wildcardString, MineWildcardServiceOpItemBean.class);
            wildcardBean.cacheVersion = cacheVersion;
            wildcardBean.saveCache(cacheVersion, wildcardString);
        } catch (Exception e) {
        }
        return wildcardBean;
    }

}
