package com.fn.adsdk.aidl;

import java.util.List;

/**
 * Receives the host list of a download.
 */
public interface HostListListener {

    void deliverList(List<String> list);

    boolean hasPending();

    default void setHosts(List<String> hosts) {
    }

    default boolean isHostsLoaded() {
        return false;
    }
}
