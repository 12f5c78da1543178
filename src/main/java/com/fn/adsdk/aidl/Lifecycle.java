package com.fn.adsdk.aidl;

/**
 * Interface for controlling lifecycle operations.
 */
public interface Lifecycle {
    /**
     * Called to start the operation.
     */
    void start();

    /**
     * Called to stop the operation.
     */
    void stop();
}
