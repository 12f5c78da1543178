/*
 * Wraps one ATSplashAd per placement, with the app's listener fixed at construction. The inner
 * NetworkListener, handed to the network ad's constructor, turns each network event into a call on
 * that listener: load success passes nothing, a no-ad error becomes an AdError with the network
 * code and message, and show, click and dismiss each get a fresh AdData of the placement id. A
 * null listener makes every event a no-op.
 */
package com.fn.adsdk.splash;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.fn.adsdk.core.AdData;
import com.fn.adsdk.core.AdError;
import com.fn.adsdk.listener2.AdListener;

/**
 * A splash ad of one placement, loaded and shown through the network's splash ad. Network events
 * reach the listener as AdData (the placement id) and AdError.
 */
public class SplashAd {

    public final String placementId;
    public final AdListener listener;
    public final ATSplashAd networkAd;

    public SplashAd(Context context, String placementId, AdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
        // placementId and listener are assigned before the network ad exists, so any event it
        // raises finds them set.
        networkAd = new ATSplashAd(context, placementId, new NetworkListener());
    }

    public void load() {
        networkAd.loadAd();
    }

    public boolean isReady() {
        return networkAd.isAdReady();
    }

    public void show(Activity activity, ViewGroup container) {
        networkAd.show(activity, container);
    }

    private final class NetworkListener implements ATSplashAdListener {

        private AdData adData() {
            return new AdData(placementId, "");
        }

        @Override
        public void onAdLoaded() {
            if (listener != null) listener.onAdLoaded();
        }

        @Override
        public void onNoAdError(String code, String message) {
            if (listener != null) listener.onNoAdError(new AdError(code, placementId, message, ""));
        }

        @Override
        public void onAdShow() {
            if (listener != null) listener.onAdShow(adData());
        }

        @Override
        public void onAdClick() {
            if (listener != null) listener.onAdClick(adData());
        }

        @Override
        public void onAdDismiss() {
            if (listener != null) listener.onAdDismiss(adData());
        }
    }
}
