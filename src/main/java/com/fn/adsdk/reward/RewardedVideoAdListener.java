package com.fn.adsdk.reward;

/**
 * The name Ads.loadRewardVideo uses for RewardVideoAdListener.
 */
public interface RewardedVideoAdListener extends RewardVideoAdListener {
}
