package com.fn.adsdk.loader;

import android.util.Log;

import com.fn.adsdk.core.AdError;

/**
 * Reports a failed load with its error and duration; logged, as no report server is configured.
 */
public final class LoadFailReporter {

    private LoadFailReporter() {
    }

    public static void report(TrackingInfo info, int type, AdError error, long timeCost) {
        Log.d("LoadFailReporter", (info == null ? "" : info.getPlacementId()) + " " + type + " "
                + (error == null ? "" : error.getFullMessage()) + " " + timeCost);
    }
}
