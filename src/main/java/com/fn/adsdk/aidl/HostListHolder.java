/*
 * Records whether a non-empty host list has been set. The flag can only turn true, so a later null
 * or empty list leaves it set.
 */
package com.fn.adsdk.aidl;

import java.util.List;

public abstract class HostListHolder implements HostListListener {
    public boolean hostsLoaded = false;

    @Override
    public void setHosts(List<String> ipList) {
        // 当 ipList 不为空时标记为已加载
        if (ipList != null && !ipList.isEmpty()) {
            hostsLoaded = true;
        }
    }

    @Override
    public boolean isHostsLoaded() {
        return hostsLoaded;
    }
}
