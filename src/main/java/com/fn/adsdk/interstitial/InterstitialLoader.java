/*
 * Adds only setAdListener, which forwards to setListener; loading, showing and events are those of
 * InterstitialAd.
 */
package com.fn.adsdk.interstitial;

import android.content.Context;

/**
 * The name FNInterstitialAd uses for InterstitialAd.
 */
public class InterstitialLoader extends InterstitialAd {

    public InterstitialLoader(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        setListener(listener);
    }
}
