package com.fn.adsdk.common.listener;

/**
 * App-facing callbacks of a splash ad.
 */
public interface SplashListener {

    void onAdClicked();

    void onAdDismiss();

    void onAdShow();

    void onLoadError(String msg, int code);

    void onLoadSuccess();

    void onLoadTimeout();
}
