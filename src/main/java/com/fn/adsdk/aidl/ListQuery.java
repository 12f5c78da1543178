package com.fn.adsdk.aidl;

/**
 * Asks for the host list, delivered to the listener.
 */
public interface ListQuery {

    boolean query(HostListListener listener);
}
