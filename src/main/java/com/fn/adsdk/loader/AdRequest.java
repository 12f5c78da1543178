package com.fn.adsdk.loader;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An app's ad request context: its key, and the waterfall manager of each platform (slot).
 */
public class AdRequest {

    public final Map<String, AdRequestManager> loaders = new ConcurrentHashMap<>();
    public final Context context;
    public final String appKey;

    public AdRequest(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    public static void logRequest(AdRequest request) {
        Log.d("AdRequest", request.appKey + " loaders:" + request.loaders.keySet());
    }
}
