package com.fn.adsdk.reward;

import com.fn.adsdk.core.AdData;
import com.fn.adsdk.core.AdError;

/**
 * Callbacks of a rewarded video. Only the load callbacks carry no AdData.
 */
public interface RewardVideoAdListener {

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailed(AdError adError);

    void onRewardedVideoAdPlayStart(AdData adData);

    void onRewardedVideoAdPlayEnd(AdData adData);

    void onRewardedVideoAdPlayFailed(AdError adError, AdData adData);

    void onRewardedVideoAdClosed(AdData adData);

    void onRewardedVideoAdPlayClicked(AdData adData);

    void onReward(AdData adData);
}
