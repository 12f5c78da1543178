/*
 * Wraps a loaded ad for a slot as a banner view. createBannerView builds the view only when the
 * inherited readiness check passes, and hands it whatever listener is set at that moment.
 */
package com.fn.adsdk.display;

import android.content.Context;
import android.view.View;

import com.anythink.basead.ui.BannerAdView;
import com.fn.adsdk.listener.AdEventListener;
import com.fn.adsdk.loader.AdSlot;

public final class BannerAdController extends BaseAdController {
    public AdEventListener bannerListener;

    public BannerAdController(Context context, AdSlot adSlot, String slotId, boolean allowCache) {
        super(context, adSlot, slotId, allowCache);
    }

    /**
     * Returns null when no ad is ready, so callers must check before adding it. A view already
     * built keeps the listener object it was given, so later set or clear calls do not reach it.
     */
    public final View createBannerView() {
        return isAdReady() ? new BannerAdView(this.context, this.slot, this.adInfo, bannerListener) : null;
    }

    public final void setBannerListener(AdEventListener adEventListener) {
        this.bannerListener = adEventListener;
    }

    public final void clearBannerListener() {
        this.bannerListener = null;
    }
}
