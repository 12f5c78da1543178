/*
 * Wraps a JSON settings object and reads typed values with defaults through opt lookups. A shared
 * global instance, built over an empty object, is the fallback; per-download instances live in a
 * sparse array keyed by download id, and a later setForDownload replaces any earlier entry for
 * that id.
 */
package com.fn.adsdk.settings;

import android.util.SparseArray;

import org.json.JSONObject;

/**
 * Feature switches read from a JSON settings object: one global set, and per-download sets that
 * fall back to the global one.
 */
public class FeatureFlags {

    private static final FeatureFlags GLOBAL = new FeatureFlags(new JSONObject());
    private static final SparseArray<FeatureFlags> DOWNLOADS = new SparseArray<>();

    public final JSONObject json;

    public FeatureFlags(JSONObject json) {
        // A null JSON becomes an empty object, so the getters return their defaults instead of
        // failing.
        this.json = json == null ? new JSONObject() : json;
    }

    public static FeatureFlags getGlobal() {
        return GLOBAL;
    }

    public static FeatureFlags getInstance() {
        return GLOBAL;
    }

    public static FeatureFlags fromJson(JSONObject json) {
        return new FeatureFlags(json);
    }

    public static synchronized FeatureFlags forDownload(int downloadId) {
        FeatureFlags flags = DOWNLOADS.get(downloadId);
        // An id with no entry gets GLOBAL, never null.
        return flags == null ? GLOBAL : flags;
    }

    public static synchronized void setForDownload(int downloadId, JSONObject json) {
        DOWNLOADS.put(downloadId, new FeatureFlags(json));
    }

    public boolean getBoolean(String key, boolean defValue) {
        return json.optBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return json.optInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return json.optString(key, defValue);
    }
}
