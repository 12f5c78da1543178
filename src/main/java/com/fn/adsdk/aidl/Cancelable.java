package com.fn.adsdk.aidl;

/**
 * Interface for canceling operations.
 */
public interface Cancelable {
    /**
     * Indicates whether the operation has been canceled.
     */
    boolean isCanceled();
}
