/*
 * Shows a splash ad by adding a splash view to a caller-supplied container on the main thread.
 * Readiness is stricter than the base check: the config must be valid and the cache checker must
 * accept the ad info for this slot type and ad type. Any exception during that check counts as not
 * ready.
 */
package com.fn.adsdk.display;

import android.content.Context;
import android.view.ViewGroup;

import com.anythink.basead.ui.SplashAdView;
import com.fn.adsdk.frequency.AdCacheChecker;
import com.fn.adsdk.listener.AdEventListener;
import com.fn.adsdk.loader.AdSlot;
import com.fn.adsdk.core.MainThreadExecutor;

public final class SplashAdController extends BaseAdController {
    public AdEventListener splashListener;

    /**
     * Always passes false for the base class's fourth constructor argument.
     */
    public SplashAdController(Context context, AdSlot adSlot, String slotId) {
        super(context, adSlot, slotId, false);
    }

    @Override
    public final boolean isAdReady() {
        try {
            return isConfigValid() && AdCacheChecker.of(this.context).isReady(this.adInfo, this.slot.slotType, this.adType);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Posts the add instead of doing it inline, so it may run after this returns. It does not call
     * isAdReady itself. The runnable reads splashListener when it runs, not when it is posted.
     */
    public final void showSplash(final ViewGroup container) {
        MainThreadExecutor.get().post(new Runnable() {
            @Override
            public final void run() {
                container.addView(new SplashAdView(container.getContext(), slot, adInfo, splashListener));
            }
        });
    }

    public final void setSplashListener(AdEventListener adEventListener) {
        this.splashListener = adEventListener;
    }

    public final void clearSplashListener() {
        this.splashListener = null;
    }
}
