/*
 * Serves a JsonConfig over the JsonListener binder interface. The remote side can read its key
 * text, push JSON text to be applied to it, and read its codes.
 */
package com.fn.adsdk.downloadbridge;

import android.text.TextUtils;

import com.fn.adsdk.aidl.JsonConfig;
import com.fn.adsdk.aidl.JsonListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonListenerStub extends JsonListener.JsonListenerBase {

    public final JsonConfig jsonSource;

    public JsonListenerStub(JsonConfig jsonSource) {
        this.jsonSource = jsonSource;
    }

    @Override
    public String getJsonText() {
        return jsonSource.getKey();
    }

    @Override
    public void parseJson(String jsonText) {
        // Null or empty text is ignored, and jsonSource is left unchanged.
        if (TextUtils.isEmpty(jsonText)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(jsonText);
            jsonSource.fromJson(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int[] getSizes() {
        // This check passes for any non-null jsonSource, so null is returned only when jsonSource
        // itself is null.
        if (jsonSource instanceof JsonConfig) {
            return jsonSource.getCodes();
        }
        return null;
    }
}
