package com.fn.adsdk.base;

/**
 * One ad a network adapter loaded and cached.
 */
public class LoadedAd {

    public final String unitId;
    public final long loadedAt;

    public LoadedAd(String unitId) {
        this.unitId = unitId;
        this.loadedAt = System.currentTimeMillis();
    }
}
