package com.fn.adsdk.common.listener;

/**
 * App-facing callbacks of an interstitial or full-screen video ad.
 */
public interface FNInterstitialListener {

    void onLoadSuccess();

    void onLoadError(String msg, int code);

    void onAdShow();

    void onAdClicked();

    void onAdClose();

    void onVideoComplete();

    void onVideoError(String msg, int code);
}
