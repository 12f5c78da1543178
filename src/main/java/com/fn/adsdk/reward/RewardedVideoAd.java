/*
 * setAdListener forwards to setListener; since RewardedVideoAdListener extends
 * RewardVideoAdListener, the listener is stored unchanged.
 */
package com.fn.adsdk.reward;

import android.content.Context;

/**
 * The name Ads.loadRewardVideo uses for RewardVideoAd.
 */
public class RewardedVideoAd extends RewardVideoAd {

    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        setListener(listener);
    }
}
