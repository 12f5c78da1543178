/*
 * Full-screen video ad that takes all its loading and showing from FNPreInterstitialAd, forwarding
 * only context, units and listener.
 */
package com.fn.adsdk.parallel.preload;

import android.content.Context;

import com.fn.adsdk.common.listener.FNInterstitialListener;

/**
 * 全屏视频广告封装（与插屏广告同一加载、展示流程）
 */
public class FNPreFullVideoAd extends FNPreInterstitialAd {

    /**
     * 构造方法
     */
    public FNPreFullVideoAd(final Context context, String units, FNInterstitialListener listener) {
        super(context, units, listener);
    }
}
