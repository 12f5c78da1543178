/*
 * Wraps one ATRewardVideoAd per placement: the constructor creates it and attaches an inner
 * NetworkListener, and load, isAdReady and show forward straight to it. The inner listener reads
 * the outer listener field at each event, so a listener set after construction, or replaced later,
 * still gets the events that follow; with none set, events are dropped. Each event builds a fresh
 * AdData from the placement id with an empty second field, and failures become an AdError carrying
 * the network's code and message.
 */
package com.fn.adsdk.reward;

import android.app.Activity;
import android.content.Context;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.fn.adsdk.core.AdData;
import com.fn.adsdk.core.AdError;

/**
 * A rewarded video of one placement, loaded and shown through the network's rewarded-video ad.
 * Network events reach the listener as AdData (the placement id) and AdError.
 */
public class RewardVideoAd {

    public final String placementId;
    public final ATRewardVideoAd networkAd;
    public RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
        networkAd = new ATRewardVideoAd(context, placementId);
        // Attached here, before load can be called, so the first load's events already reach
        // NetworkListener.
        networkAd.setAdListener(new NetworkListener());
    }

    public void setListener(RewardVideoAdListener listener) {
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

    private final class NetworkListener implements ATRewardVideoListener {

        private AdData adData() {
            return new AdData(placementId, "");
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            if (listener != null) listener.onRewardedVideoAdLoaded();
        }

        @Override
        public void onRewardedVideoAdFailed(String code, String message) {
            // The network's code goes first and the placement id second; the AdError's last
            // argument is left empty.
            if (listener != null) listener.onRewardedVideoAdFailed(new AdError(code, placementId, message, ""));
        }

        @Override
        public void onRewardedVideoAdPlayStart() {
            if (listener != null) listener.onRewardedVideoAdPlayStart(adData());
        }

        @Override
        public void onRewardedVideoAdPlayEnd() {
            if (listener != null) listener.onRewardedVideoAdPlayEnd(adData());
        }

        @Override
        public void onRewardedVideoAdPlayFailed(String code, String message) {
            if (listener != null) listener.onRewardedVideoAdPlayFailed(new AdError(code, placementId, message, ""), adData());
        }

        @Override
        public void onRewardedVideoAdClosed() {
            if (listener != null) listener.onRewardedVideoAdClosed(adData());
        }

        @Override
        public void onRewardedVideoAdPlayClicked() {
            if (listener != null) listener.onRewardedVideoAdPlayClicked(adData());
        }

        @Override
        public void onReward() {
            if (listener != null) listener.onReward(adData());
        }
    }
}
