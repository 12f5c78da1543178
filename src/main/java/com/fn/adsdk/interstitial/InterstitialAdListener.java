/*
 * Callbacks through which an interstitial ad reports its lifecycle: loading success or failure,
 * display, video playback start, end and error, clicks and closing. Failures carry an AdError,
 * while display, video start and end, click and close carry the ad's AdData.
 */
package com.fn.adsdk.interstitial;

import com.fn.adsdk.core.AdData;
import com.fn.adsdk.core.AdError;

public interface InterstitialAdListener {
    /**
     * 广告加载成功
     */
    void onInterstitialAdLoaded();

    /**
     * 广告加载过程中出现错误
     *
     * @param adError 错误
     */
    void onInterstitialAdLoadFail(AdError adError);

    /**
     * 广告展示的回调
     */
    void onInterstitialAdShow(AdData adData);

    /**
     * 广告播放出现错误
     */
    void onInterstitialAdVideoError(AdError adError);

    /**
     * 广告播放开始
     */
    void onInterstitialAdVideoStart(AdData adData);

    /**
     * 广告播放结束
     */
    void onInterstitialAdVideoEnd(AdData adData);

    /**
     * 广告点击回调
     */
    void onInterstitialAdClicked(AdData adData);

    /**
     * 广告关闭监听器
     */
    void onInterstitialAdClose(AdData adData);

}
