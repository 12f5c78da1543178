/*
 * Builds JSON objects of common request parameters. createBaseParams gives the platform, the OS
 * version name and level, the brand, the model and the app's package name. getCacheInfo gives the
 * device identifiers held in DeviceInfo. Each call returns a new object, and a put that throws
 * keeps the fields added before it.
 */
package com.fn.adsdk.cache;

import android.os.Build;

import com.fn.adsdk.core.MainThreadExecutor;
import com.fn.adsdk.device.DeviceInfo;

import org.json.JSONObject;

/**
 * The common parameters of the SDK's server requests: the device and the app.
 */
public final class AdCache {

    private AdCache() {
    }

    public static JSONObject createBaseParams() {
        JSONObject json = new JSONObject();
        try {
            json.put("platform", 1);
            json.put("os_vn", Build.VERSION.RELEASE);
            json.put("os_vc", Build.VERSION.SDK_INT);
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            // The package name is empty when MainThreadExecutor has no context.
            json.put("package_name", MainThreadExecutor.getInstance().getContext() == null ? ""
                    : MainThreadExecutor.getInstance().getContext().getPackageName());
        } catch (Exception ignored) {
        }
        return json;
    }

    public static JSONObject getCacheInfo() {
        JSONObject json = new JSONObject();
        try {
            // A null identifier leaves its key out, because JSONObject.put removes the name when
            // the value is null.
            json.put("mac", DeviceInfo.mac);
            json.put("imei", DeviceInfo.imei);
            json.put("oaid", DeviceInfo.oaid);
        } catch (Exception ignored) {
        }
        return json;
    }
}
