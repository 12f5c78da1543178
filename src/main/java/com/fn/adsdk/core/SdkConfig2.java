/*
 * Static holder for what the host supplies to the download side; each setter only replaces one
 * public static field, and readers use the fields directly or through getConfig and getContext.
 * Fields start null and stay so until their setter runs; setting again overwrites the earlier
 * value.
 */
package com.fn.adsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.downloadnew.a.a.a;
import com.fn.adsdk.callback.DialogFactory;
import com.fn.adsdk.callback.DownloadListener;
import com.fn.adsdk.callback.JsonSource;
import com.fn.adsdk.callback.NetworkRequester;
import com.fn.adsdk.callback.PermissionHandler;
import com.fn.adsdk.model.DownloadConfig;

import org.json.JSONObject;

/**
 * What the host gave the ad download side: its key, download callback, download config,
 * permission handler, JSON settings source, dialogs, download listener and network requester.
 */
public final class SdkConfig2 {

    public static String key;
    public static a downloadCallback;
    public static DownloadConfig downloadConfig;
    public static PermissionHandler permissionHandler;
    public static JsonSource jsonSource;
    public static DialogFactory dialogFactory;
    public static DownloadListener downloadListener;
    public static NetworkRequester networkRequester;

    private SdkConfig2() {
    }

    public static void setKey(String value) {
        key = value;
    }

    public static void setDownloadCallback(a callback) {
        downloadCallback = callback;
    }

    /**
     * Stores the given config into downloadConfig.
     */
    public static void setAdSlot(DownloadConfig config) {
        downloadConfig = config;
    }

    public static void setPermissionHandler(PermissionHandler handler) {
        permissionHandler = handler;
    }

    public static void setJsonSource(JsonSource source) {
        jsonSource = source;
    }

    public static void setDialogFactory(DialogFactory factory) {
        dialogFactory = factory;
    }

    public static void setDownloadListener(DownloadListener listener) {
        downloadListener = listener;
    }

    public static void setNetworkRequester(NetworkRequester requester) {
        networkRequester = requester;
    }

    /**
     * The host's JSON settings; empty without a source.
     */
    public static JSONObject getConfig() {
        // A missing source and a source returning null both end in a new empty JSONObject, so
        // callers never get null; a non-null result is returned as the source gave it.
        JSONObject json = jsonSource == null ? null : jsonSource.toJson();
        return json == null ? new JSONObject() : json;
    }

    public static Context getContext() {
        // Reads MainThreadExecutor's context, so this is null until that class's init has run.
        return MainThreadExecutor.getInstance().getContext();
    }
}
