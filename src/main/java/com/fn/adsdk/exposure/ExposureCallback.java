package com.fn.adsdk.exposure;

/**
 * The tracked view became visible on screen.
 */
public interface ExposureCallback {

    void onExposed();
}
