/*
 * Writes one debug log line per request step under the tag FnAdSdk, and removes a stored
 * preference through CacheHelper.
 */
package com.fn.adsdk.cache;

import android.content.Context;
import android.util.Log;

import com.fn.adsdk.loader.TrackingInfo;

/**
 * Logging of request steps and removal of stored values.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static void logEvent(TrackingInfo info, String action, String result, String extra) {
        // A null info drops the placement/request prefix, so action "load", result "ok" and extra
        // "x" log as " load ok x".
        Log.d("FnAdSdk", (info == null ? "" : info.getPlacementId() + "/" + info.getRequestId()) + " " + action + " " + result + " " + extra);
    }

    public static void removeValue(Context context, String file, String key) {
        CacheHelper.remove(context, file, key);
    }
}
