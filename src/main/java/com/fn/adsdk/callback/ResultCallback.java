/*
 * Delivers either the response body as a string or the failure.
 */
package com.fn.adsdk.callback;

public interface ResultCallback {

    void onSuccess(String body);
    void onError(Throwable e);
}
