/*
 * Base for config sections that declare codes and a key, and load themselves from a JSONObject.
 */
package com.fn.adsdk.aidl;

import org.json.JSONObject;

public abstract class JsonConfig {

    public abstract int[] getCodes();

    public abstract String getKey();

    public abstract void fromJson(JSONObject json);
}
