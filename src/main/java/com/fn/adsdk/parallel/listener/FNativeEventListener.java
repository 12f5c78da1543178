package com.fn.adsdk.parallel.listener;

/**
 * Events of a shown native ad.
 */
public interface FNativeEventListener {

    void onAdClicked();

    void onAdShow();

    void onVideoComplete();

    void onVideoPlay();
}
