package com.fn.adsdk.common.listener;

/**
 * App-facing callbacks of a banner ad.
 */
public interface BannerListener {

    void onAdClicked();

    void onCancel();

    void onLoadError(String msg, int code);

    void onLoadSuccess();
}
