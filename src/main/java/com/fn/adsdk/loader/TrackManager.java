package com.fn.adsdk.loader;

import android.content.Context;
import android.util.Log;

/**
 * Tracks the steps of a request (1 = request start, 2 = loaded). No tracking server is
 * configured in this build, so steps are logged and counted.
 */
public final class TrackManager {

    private static TrackManager instance;

    public int trackCount;

    public static synchronized TrackManager getInstance(Context context) {
        if (instance == null) {
            instance = new TrackManager();
        }
        return instance;
    }

    public synchronized void track(int type, TrackingInfo info) {
        trackCount++;
        Log.d("TrackManager", type + " " + (info == null ? "" : info.getPlacementId()));
    }
}
