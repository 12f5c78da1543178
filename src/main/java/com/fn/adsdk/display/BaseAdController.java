package com.fn.adsdk.display;

import android.content.Context;
import android.text.TextUtils;

import com.fn.adsdk.loader.AdSlot;

/**
 * Base of the first-party ad controllers: the slot it shows, the offer to show (taken from the
 * slot's offers when caching is allowed) and the ad type of the slot.
 */
public abstract class BaseAdController {

    public final Context context;
    public final AdSlot slot;
    public final String slotId;
    public final boolean allowCache;
    public AdOffer adInfo;
    public int adType;

    public BaseAdController(Context context, AdSlot slot, String slotId, boolean allowCache) {
        this.context = context;
        this.slot = slot;
        this.slotId = slotId;
        this.allowCache = allowCache;
        this.adType = slot != null ? slot.slotType : 0;
        if (allowCache) {
            this.adInfo = AdOffer.get(slotId);
        }
    }

    public void setAdInfo(AdOffer adInfo) {
        this.adInfo = adInfo;
    }

    public boolean isConfigValid() {
        return context != null && slot != null && !TextUtils.isEmpty(slotId);
    }

    public boolean isAdReady() {
        return isConfigValid() && adInfo != null;
    }
}
