package com.fn.adsdk.listener;

import com.fn.adsdk.core.AdError;

/**
 * 激励视频的加载及展示进度回调
 */
public interface RewardedVideoListener extends AdEventListener {
    /**
     * 视频广告开始播放
     */
    void onVideoAdPlayStart();

    /**
     * 视频广告播放完毕
     */
    void onVideoAdPlayEnd();

    /**
     * 视频广告播放出错
     */
    void onVideoShowFailed(AdError adError);

    /**
     * 奖励回调
     */
    void onRewarded();
}
