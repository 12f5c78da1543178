package com.fn.adsdk.loader;

import org.json.JSONObject;

/**
 * How many loads an ad type made since loadTime. toString gives the JSON that is stored and
 * read back: {"number":..,"loadTime":..}.
 */
public class LoadCapInfo {

    public int count;
    public long loadTime;

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("number", count);
            json.put("loadTime", loadTime);
        } catch (Exception ignored) {
        }
        return json.toString();
    }
}
