/*
 * Fetches the home navigation payload and keeps it in the cache. loadHomeNavData builds request
 * parameters from the key and the cached copy's version, then posts them to "app.php?m=ppage".
 * Each returned entry whose uk equals the key, whose rs is not "1" and whose file7 is non-empty
 * goes to loadQiniuHomeNavWildcard. That method fetches the file7 URL and hands the body to
 * wildcardBean, which parses it into this class, stamps it with the entry's v and saves it. The
 * failure callbacks of both requests do nothing.
 */
package com.zennerel.client.home.bean;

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

public class HomeTopNavOpBean extends BaseCacheBean {
    /**
     * Both callbacks compare each entry's uk against this one key, so entries for any other key
     * are ignored.
     */
    public static String MDD_Home_Nav_OpItem_Wildcard_Key = "cache_api_navs_file_32";
    public String respCode;

    /**
     * Filled from the downloaded JSON together with respCode when wildcardBean parses it.
     */
    public NetRequestWildcardInfoBean.DataBean data;

    public static void loadHomeNavData() {
        List<String> uniqueKey = new ArrayList<>();
        uniqueKey.add(MDD_Home_Nav_OpItem_Wildcard_Key);

        List<String> cacheVersion = new ArrayList<>();
        // Stays empty when nothing is cached or the cache lookup throws, so a first run still
        // sends one version entry.
        String curCacheVersion = "";
        try {
            curCacheVersion = BaseCacheBean.getCacheDataBean(HomeTopNavOpBean.class).cacheVersion;
        } catch (Exception e) {
        }
        cacheVersion.add(curCacheVersion);

        // uniqueKey and cacheVersion each hold one element added in the same order, so the key and
        // its version line up by position.
        LinkedHashMap<String, String> mapParam = PreferencesCenter.paramsListFlag(uniqueKey, true, false, cacheVersion);
        NetRequestManager.getInstance().postFormBean("app.php?m=ppage", mapParam, new NetRequestResponseBeanCallBack<Object>() {
            @Override
            public void onSuccess(NetRequestResponseBean<Object> response) {
                // A null or empty entry list ends the callback without starting any download.
                if (response.wildcardListBean != null && response.wildcardListBean.size() > 0) {
                    for (int i = 0; i < response.wildcardListBean.size(); i++) {
                        NetRequestResponseBean.WildcardInfoBean wildcardInfoBean = response.wildcardListBean.get(i);
                        if (wildcardInfoBean.uk.equals(MDD_Home_Nav_OpItem_Wildcard_Key)) {
                            String val = wildcardInfoBean.rs;
                            // Example: an entry with rs "0" and a non-empty file7 starts a
                            // download from file7; rs "1" or file7 "" starts none.
                            if (!val.equals("1") && !wildcardInfoBean.file7.isEmpty()) {
                                loadQiniuHomeNavWildcard(wildcardInfoBean);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(NetRequestResponseBean<Object> response, @NotNull Exception errorMsg) {

            }
        });
    }

    /**
     * The callback captures wildcardInfo, so its uk and v are read when the response arrives, not
     * when the request is made.
     */
    public static void loadQiniuHomeNavWildcard(NetRequestResponseBean.WildcardInfoBean wildcardInfo) {
        String url = wildcardInfo.file7;
        NetRequestManager.getInstance().getAny(url, new NetRequestAnyResponseCallBack() {
            @Override
            public void onSuccess(Object response, String result) {
                if (wildcardInfo.uk.equals(MDD_Home_Nav_OpItem_Wildcard_Key)) {
                    try {
                        // If parsing fails, wildcardBean returns null, the saveCache call below
                        // throws and the catch drops it, so nothing new is stored.
                        HomeTopNavOpBean cacheBean = wildcardBean(wildcardInfo.v, result);
                        cacheBean.saveCache();
                        PrintLog.debug("----");
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Object response, String result, @NotNull Exception errorMsg) {
            }
        });
    }

    /**
     * Parses result, sets cacheVersion to wildcardValue and saves the raw JSON under that version.
     * Returns null when parsing throws or yields null, because a null bean fails at the
     * cacheVersion assignment and the catch leaves cacheBean null.
     */
    public static HomeTopNavOpBean wildcardBean(String wildcardValue, String result) {
        HomeTopNavOpBean cacheBean = null;
        try {
            String json = result;
            cacheBean = (HomeTopNavOpBean) NetGson.fromJsonSafe(json, HomeTopNavOpBean.class);
            // Set before saving so the returned bean carries the version it was stored under.
            cacheBean.cacheVersion = wildcardValue;
            cacheBean.saveCache(wildcardValue, json);
        } catch (Exception exception) {
        }
        return cacheBean;
    }

}
