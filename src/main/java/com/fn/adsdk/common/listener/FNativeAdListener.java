package com.fn.adsdk.common.listener;

/**
 * Load result of a native ad request.
 */
public interface FNativeAdListener {

    void onLoadSuccess();

    void onLoadFail(String msg, int code);
}
