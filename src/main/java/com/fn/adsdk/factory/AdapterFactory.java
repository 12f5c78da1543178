/*
 * Builds a NetworkAdapter from an ad source's unit id and network firm id, or returns null for a
 * null source.
 */
package com.fn.adsdk.factory;

import com.fn.adsdk.adapter.NetworkAdapter;
import com.fn.adsdk.base.AdBase;
import com.fn.adsdk.config.PlacementStrategy;
import com.fn.adsdk.config.model.AdConfig;

/**
 * Makes the network adapter of an ad source.
 */
public final class AdapterFactory {

    private AdapterFactory() {
    }

    public static AdBase create(AdConfig source) {
        if (source == null) {
            return null;
        }
        NetworkAdapter adapter = new NetworkAdapter(source.unitId, source.nwFirmId);
        // Only placement-strategy sources carry unit group info, so only they get it set on the
        // adapter.
        if (source instanceof PlacementStrategy.AdConfig) {
            adapter.setmUnitgroupInfo((PlacementStrategy.AdConfig) source);
        }
        return adapter;
    }
}
