package com.fn.adsdk.interstitial;

import com.fn.adsdk.core.AdData;

/**
 * 扩展插屏广告监听
 */
public interface ExtendedInterstitialAdListener extends InterstitialAdListener {
    /**
     * 广告结果回调
     */
    void onInterstitialAdResult(AdData adData, boolean isLoad);

}
