package com.fn.adsdk.entity;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app an ad downloads: its id, package, deeplink (open url), download url and extra data,
 * and whether its install was already checked.
 */
public class NativeDownloadModel {

    public long id;
    public String packageName;
    public String openUrl;
    public String downloadUrl;
    public JSONObject extra;
    public final AtomicBoolean installChecked = new AtomicBoolean(false);

    public long getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public JSONObject getExtra() {
        return extra;
    }
}
