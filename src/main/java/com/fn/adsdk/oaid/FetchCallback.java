package com.fn.adsdk.oaid;

/**
 * Result of an OAID fetch.
 */
public interface FetchCallback {

    void onResult(String oaid, boolean supported);

    void onError();
}
