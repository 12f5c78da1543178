package com.fn.adsdk.aidl;

/**
 * Asks whether a byte range may be fetched; the service runs when it may.
 */
public interface RangeQuery {

    boolean queryRange(long start, long end, VoidService service);
}
