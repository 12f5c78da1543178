/*
 * Holds one shared, lazily created cache of ad source records and extras maps, both keyed by a
 * token string. Extras are returned as a fresh HashMap copy, so callers can change the result
 * without touching the stored map.
 */
package com.fn.adsdk.loader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdDataCache {
    public static AdDataCache instance;
    public ConcurrentHashMap<String, AdSourceRecord> adSourceMap = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, Map<String, Object>> extrasMap = new ConcurrentHashMap<>(3);

    /**
     * Synchronized, so concurrent first calls through this method create only one instance.
     */
    public static synchronized AdDataCache getInstance() {
        if (instance == null) {
            instance = new AdDataCache();
        }

        return instance;
    }

    public final AdSourceRecord getAdSource(String token) {
        return adSourceMap.get(token);
    }

    public final void putAdSource(String token, AdSourceRecord adSource) {
        adSourceMap.put(token, adSource);
    }

    /**
     * A null extras map is ignored, which keeps any earlier entry for the token.
     */
    public final synchronized void putExtras(String token, Map<String, Object> extras) {
        if (extras == null) {
            return;
        }

        extrasMap.put(token, extras);
    }

    /**
     * Copies the stored entries into a new map, so an unknown token gives an empty map, never
     * null.
     */
    public final synchronized Map<String, Object> getExtras(String token) {
        HashMap<String, Object> cached = new HashMap<>(2);
        ConcurrentHashMap<String, Map<String, Object>> extrasMap = this.extrasMap;
        if (extrasMap != null) {
            Map<String, Object> serviceExtras = extrasMap.get(token);
            if (serviceExtras != null) {
                cached.putAll(serviceExtras);
            }

        }

        return cached;
    }
}
