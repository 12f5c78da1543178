package com.fn.adsdk.api;

/**
 * The settings of one ad type: count, caching, clicks, skip and verification.
 */
public interface AdError {

    int getAdType();

    int getCount();

    void setAdType(int adType);

    void setCount(int count);

    boolean isCacheable();

    boolean isClickable();

    boolean isEnabled();

    boolean isVerified();

    boolean isSkipEnabled();

    void setSkipEnabled(boolean skipEnabled);
}
