package com.fn.adsdk.loader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * When each ad unit was last cached, by unit id.
 */
public final class UnitTimestamps {

    private static final UnitTimestamps INSTANCE = new UnitTimestamps();

    public final Map<String, Long> cacheTimes = new ConcurrentHashMap<>();

    public static UnitTimestamps getInstance() {
        return INSTANCE;
    }
}
