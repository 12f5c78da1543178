package com.fn.adsdk.cache;

import android.util.Log;

import com.fn.adsdk.display.AdOffer;
import com.fn.adsdk.model.PlacementEvent;

/**
 * Reports events of first-party ads (8 = show, 9 = click). No event server is configured in this
 * build, so events are logged and counted by type.
 */
public final class EventReporter {

    public static final int[] COUNTS = new int[16];

    private EventReporter() {
    }

    public static void report(int type, AdOffer adInfo, PlacementEvent event) {
        if (type >= 0 && type < COUNTS.length) {
            COUNTS[type]++;
        }
        Log.d("EventReporter", type + " " + (adInfo == null ? "" : adInfo.getUnitId()) + " " + (event == null ? "" : event.placementId));
    }
}
