/*
 * Presents a remote JsonListener as a JsonConfig, each override forwarding to one listener call. A
 * RemoteException is printed, then becomes null from the two getters or is dropped by fromJson.
 */
package com.fn.adsdk.downloadbridge;

import android.os.RemoteException;

import com.fn.adsdk.aidl.JsonConfig;
import com.fn.adsdk.aidl.JsonListener;

import org.json.JSONObject;

/**
 * Local JsonConfig over a JsonListener that came over the Binder.
 */
public final class JsonListenerAdapter extends JsonConfig {

    public final JsonListener listener;

    public JsonListenerAdapter(JsonListener listener) {
        this.listener = listener;
    }

    @Override
    public int[] getCodes() {
        try {
            // getCodes is answered by the listener's getSizes.
            return listener.getSizes();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getKey() {
        try {
            return listener.getJsonText();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void fromJson(JSONObject json) {
        try {
            // The JSON crosses as text; a null object is sent as null.
            listener.parseJson(json == null ? null : json.toString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
