package com.fn.adsdk.ad;

/**
 * A loaded ad kept in AdInstanceCache.
 */
public interface AdInstance {
}
