package com.fn.adsdk.parallel.listener;

import com.fn.adsdk.parallel.component.FNativeAdView;

/**
 * The close (dislike) button of a native ad was clicked.
 */
public interface FNDislikeListener {

    void onCloseClick(FNativeAdView adView);
}
