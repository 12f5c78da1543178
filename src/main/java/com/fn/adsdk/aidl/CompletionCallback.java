/*
 * Single-method callback with no arguments, called when an operation completes.
 */
package com.fn.adsdk.aidl;

public interface CompletionCallback {
    void onComplete();
}
