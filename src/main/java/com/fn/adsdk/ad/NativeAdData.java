package com.fn.adsdk.ad;

/**
 * The data of one loaded native ad.
 */
public interface NativeAdData {
}
