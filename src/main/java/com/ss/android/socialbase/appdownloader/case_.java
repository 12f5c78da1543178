package com.ss.android.socialbase.appdownloader;

import com.fn.adsdk.aidl.NotificationClickCallback;

/**
 * The app downloader's shared settings: the notification click callback of its downloads.
 */
public class case_ {

    private static final case_ INSTANCE = new case_();

    private NotificationClickCallback clickCallback;

    public static case_ b() {
        return INSTANCE;
    }

    public NotificationClickCallback q() {
        return clickCallback;
    }

    public void setClickCallback(NotificationClickCallback callback) {
        this.clickCallback = callback;
    }
}
