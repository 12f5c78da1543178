package com.fn.adsdk.listener;

import com.fn.adsdk.ad.NativeAdData;
import com.fn.adsdk.core.AdError;

/**
 * 原生广告的加载进度回调
 */
public interface NativeAdListener {
    /**
     * 广告加载成功
     */
    void onNativeAdLoaded(NativeAdData... ads);

    /**
     * 广告加载失败
     */
    void onNativeAdLoadError(AdError adError);
}
