/*
 * Wraps an ATInterstitial built for the placement id: load, isAdReady and show go straight to it.
 * The inner NetworkListener forwards each network event to whatever listener is set at that
 * moment, and drops the event while none is.
 */
package com.fn.adsdk.interstitial;

import android.app.Activity;
import android.content.Context;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.fn.adsdk.core.AdData;
import com.fn.adsdk.core.AdError;

/**
 * An interstitial of one placement, loaded and shown through the network's interstitial ad.
 * Network events reach the listener as AdData (the placement id) and AdError.
 */
public class InterstitialAd {

    public final String placementId;
    public final ATInterstitial networkAd;
    public InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
        networkAd = new ATInterstitial(context, placementId);
        // Registered once here, and NetworkListener reads the listener field on each event, so a
        // listener replaced later through setListener still gets the events.
        networkAd.setAdListener(new NetworkListener());
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        networkAd.load();
    }

    public boolean isAdReady() {
        return networkAd.isAdReady();
    }

    public void show(Activity activity) {
        networkAd.show(activity);
    }

    private final class NetworkListener implements ATInterstitialListener {

        /**
         * A new AdData for each event, carrying the placement id and an empty second value.
         */
        private AdData adData() {
            return new AdData(placementId, "");
        }

        @Override
        public void onInterstitialAdLoaded() {
            if (listener != null) listener.onInterstitialAdLoaded();
        }

        @Override
        public void onInterstitialAdLoadFail(String code, String message) {
            // The network's code and message become an AdError with the placement id and an empty
            // last value; the video error below is built the same way.
            if (listener != null) listener.onInterstitialAdLoadFail(new AdError(code, placementId, message, ""));
        }

        @Override
        public void onInterstitialAdShow() {
            if (listener != null) listener.onInterstitialAdShow(adData());
        }

        @Override
        public void onInterstitialAdVideoStart() {
            if (listener != null) listener.onInterstitialAdVideoStart(adData());
        }

        @Override
        public void onInterstitialAdVideoEnd() {
            if (listener != null) listener.onInterstitialAdVideoEnd(adData());
        }

        @Override
        public void onInterstitialAdVideoError(String code, String message) {
            if (listener != null) listener.onInterstitialAdVideoError(new AdError(code, placementId, message, ""));
        }

        @Override
        public void onInterstitialAdClicked() {
            if (listener != null) listener.onInterstitialAdClicked(adData());
        }

        @Override
        public void onInterstitialAdClose() {
            if (listener != null) listener.onInterstitialAdClose(adData());
        }
    }
}
