package com.fn.adsdk.frequency;

import android.content.Context;

import com.fn.adsdk.display.AdOffer;

/**
 * Whether a slot's offer can be shown now: there is one and the slot's show limit is not reached.
 */
public class AdCacheChecker {

    public final Context context;

    private AdCacheChecker(Context context) {
        this.context = context;
    }

    public static AdCacheChecker of(Context context) {
        return new AdCacheChecker(context);
    }

    public boolean isReady(AdOffer adInfo, int slotType, int adType) {
        if (adInfo == null) {
            return false;
        }
        return !FrequencyManager.getInstance(context).isSlotCapped(adInfo.getPlacementId());
    }
}
