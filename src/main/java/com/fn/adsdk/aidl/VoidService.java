package com.fn.adsdk.aidl;

/**
 * A callback without arguments.
 */
public interface VoidService {

    void run();
}
