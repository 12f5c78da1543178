// Stand-in for the AnyThink rewarded-video SDK's listener (com.anythink.rewardvideo.api).
// Errors come as a code and a message.
package com.anythink.rewardvideo.api;

public interface ATRewardVideoListener {

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailed(String code, String message);

    void onRewardedVideoAdPlayStart();

    void onRewardedVideoAdPlayEnd();

    void onRewardedVideoAdPlayFailed(String code, String message);

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdPlayClicked();

    void onReward();
}
