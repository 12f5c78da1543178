/*
 * Limits how many ad loads an ad type may start within a time window. For each ad type it keeps a
 * LoadCapInfo (count and window start) in a concurrent in-memory map. That map is filled on first
 * use from a preferences entry parsed as JSON with "number" and "loadTime". recordLoadCap bumps
 * the count and writes the entry back; isLoadCapReached compares the count and the window's age
 * with the configured cap and interval.
 */
package com.fn.adsdk.capping;

import android.content.Context;
import android.text.TextUtils;

import com.fn.adsdk.cache.CacheHelper;
import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.core.Constants;
import com.fn.adsdk.loader.LoadCapInfo;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 广告加载频次控制
 */

public class LoadCapManager {
    public final String tag = LoadCapManager.class.getSimpleName();

    public ConcurrentHashMap<String, LoadCapInfo> capCache = new ConcurrentHashMap<>();

    public static LoadCapManager instance;

    public static synchronized LoadCapManager getInstance() {
        if (instance == null) {
            instance = new LoadCapManager();
        }
        return instance;
    }

    /**
     * 判断该广告单元是否已经达到广告加载频上限
     */
    public final boolean isLoadCapReached(Context context, String adType, AdConfig adConfig) {
        // A load cap of 0 or less means loads are never limited.
        if (adConfig.getLoadCap() <= 0) {
            return false;
        } else {
            // On a cache miss, preferences are read. A missing or unparsable entry leaves count 0
            // and loadTime 0, and that default is cached.
            LoadCapInfo capInfo = capCache.get(adType);
            if (capInfo == null) {
                String capList = CacheHelper.getString(context, Constants.LOAD_CAP_PREF_NAME, adType, "");
                capInfo = new LoadCapInfo();
                if (!TextUtils.isEmpty(capList)) {
                    try {
                        JSONObject jsonObject = new JSONObject(capList);
                        capInfo.count = jsonObject.optInt("number");
                        capInfo.loadTime = jsonObject.optLong("loadTime");
                    } catch (Exception e) {
                    }
                }
                capCache.put(adType, capInfo);
            }
            String ISLoadCaplog = "Load Cap info:" + adType + ":" + capInfo.toString();
            // Reached only when the count has hit the cap and the window started no more than the
            // interval ago. For example, cap 3, interval 60000, count 3 and a window started 30000
            // ms ago gives true; at 70000 ms it gives false.
            if (capInfo.count >= adConfig.getLoadCap() && (System.currentTimeMillis() - capInfo.loadTime) <= adConfig.getLoadCapInterval()) {
                return true;
            }
            return false;
        }
    }

    /**
     * 记录广告加载频次控制
     */
    public final void recordLoadCap(Context context, String adType, AdConfig adConfig) {
        LoadCapInfo capInfo = capCache.get(adType);
        if (capInfo == null) {
            String capList = CacheHelper.getString(context, Constants.LOAD_CAP_PREF_NAME, adType, "");
            capInfo = new LoadCapInfo();
            if (!TextUtils.isEmpty(capList)) {
                try {
                    JSONObject jsonObject = new JSONObject(capList);
                    capInfo.count = jsonObject.optInt("number");
                    capInfo.loadTime = jsonObject.optLong("loadTime");
                } catch (Exception e) {
                }
            }
            capCache.put(adType, capInfo);
        }

        // Once the window is older than the interval, it restarts at now with count 0. Loads
        // inside the window leave loadTime unchanged, so the window is fixed, not sliding.
        if (System.currentTimeMillis() - capInfo.loadTime > adConfig.getLoadCapInterval()) {
            capInfo.loadTime = System.currentTimeMillis();
            capInfo.count = 0;
        }

        ++capInfo.count;
        String log = "After save load cap:" + adType + ":" + capInfo.toString();
        // The cached object was already updated in place, so later checks see the new count
        // without rereading preferences.
        CacheHelper.putString(context, Constants.LOAD_CAP_PREF_NAME, adType, capInfo.toString());
    }

}
