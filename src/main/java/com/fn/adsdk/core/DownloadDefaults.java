package com.fn.adsdk.core;

/**
 * The default settings of an ad's download task: notification shown, retries and the retry
 * intervals (ms, comma separated).
 */
public class DownloadDefaults {

    private static final DownloadDefaults DEFAULT = new DownloadDefaults();

    public boolean showNotification = true;
    public int retryCount = 3;
    public String retryIntervals = "1000,2000,5000";

    public static DownloadDefaults getDefault() {
        return DEFAULT;
    }
}
