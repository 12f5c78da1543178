/*
 * Adds an ad's download fields to an event's JSON in place. appendModelInfo puts the model's id,
 * package name and open url. putDownloadExtra copies every key of an extra object into the target.
 */
package com.fn.adsdk.cache;

import com.fn.adsdk.entity.NativeDownloadModel;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Fills download events' JSON with the ad's download model and its extra data.
 */
public final class EventJsonHelper {

    private EventJsonHelper() {
    }

    public static JSONObject appendModelInfo(JSONObject json, NativeDownloadModel model) {
        // With no model the JSON comes back unchanged; either way the same object is returned, so
        // calls can be chained.
        if (model == null) {
            return json;
        }
        try {
            json.put("download_id", model.getId());
            json.put("package_name", model.getPackageName());
            json.put("open_url", model.getOpenUrl());
        } catch (Exception ignored) {
        }
        return json;
    }

    public static void putDownloadExtra(JSONObject json, JSONObject extra) {
        if (extra == null) {
            return;
        }
        try {
            Iterator<String> keys = extra.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // A key already in json is overwritten by the extra's value; an exception stops
                // the copy and keeps the keys copied so far.
                json.put(key, extra.get(key));
            }
        } catch (Exception ignored) {
        }
    }
}
