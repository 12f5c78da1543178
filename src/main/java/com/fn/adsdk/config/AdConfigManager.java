/*
 * Keeps one process-wide registry of placement configs and per-placement request strategies, each
 * keyed by placement id. getInstance, forContext and of all return the same instance, and every
 * map access is synchronized on it. Configs are added only through putConfig, while getStrategy
 * creates a placement's strategy the first time it is asked for.
 */
package com.fn.adsdk.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The placement settings the SDK received, by placement id, and each placement's request
 * strategy.
 */
public class AdConfigManager {

    private static AdConfigManager instance;

    public final Context context;
    private final Map<String, AdConfig> configs = new HashMap<>();
    private final Map<String, PlacementStrategy> strategies = new HashMap<>();

    private AdConfigManager(Context context) {
        this.context = context;
    }

    public static synchronized AdConfigManager getInstance(Context context) {
        if (instance == null) {
            // Only the first call's context is kept, as its application context. Later calls
            // ignore their argument, and a null first context leaves the field null for good.
            instance = new AdConfigManager(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    public static AdConfigManager forContext(Context context) {
        return getInstance(context);
    }

    public static AdConfigManager of(Context context) {
        return getInstance(context);
    }

    public synchronized AdConfig getConfig(String placementId) {
        // Returns null for a placement that never went through putConfig; a second putConfig for
        // the same id replaces the first.
        return configs.get(placementId);
    }

    public synchronized void putConfig(String placementId, AdConfig config) {
        configs.put(placementId, config);
    }

    public synchronized PlacementStrategy getStrategy(String placementId) {
        PlacementStrategy strategy = strategies.get(placementId);
        // The strategy is created and stored on the first request, so later calls for the same id
        // return that same object.
        if (strategy == null) {
            strategy = new PlacementStrategy(placementId);
            strategies.put(placementId, strategy);
        }
        return strategy;
    }
}
