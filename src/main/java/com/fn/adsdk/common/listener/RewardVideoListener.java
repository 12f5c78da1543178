package com.fn.adsdk.common.listener;

/**
 * App-facing callbacks of a rewarded video. onSkippedVideo is never called by the SDK.
 */
public interface RewardVideoListener {

    void onLoadSuccess();

    void onLoadError(String msg, int code);

    void onVideoCached();

    void onAdShow();

    void onAdBarClick();

    void onReward(String extra);

    void onAdClose(String extra);

    void onVideoComplete();

    void onVideoError(String msg, int code);

    void onSkippedVideo();
}
