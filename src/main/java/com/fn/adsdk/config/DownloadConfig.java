/*
 * Process-wide download defaults, held in public static fields that any code can read or
 * overwrite. setCacheDir is the only setter; it ignores null or empty input and keeps the previous
 * directory.
 */
package com.fn.adsdk.config;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * the config of download
 */
public class DownloadConfig {

    public static volatile String cacheDir = "";    //.. cache dir
    public static volatile String userAgent = "";  //.. ua
    public static volatile String cookie = "";
    /**
     * 512000 bytes is 500 × 1024, that is 500 KiB per chunk.
     */
    public static long chunkSize = 512000;    //.. chunk size
    public static long progressStep = 50;

    /**
     * 5 × 1024 × 1024 = 5,242,880 bytes.
     */
    public static long maxFileSize = 1024 * 1024 * 5;      //..默认 5M

    public static final JSONObject extraParams = new JSONObject();// ..extra params

    public static void setCacheDir(String cacheDir) {
        if (TextUtils.isEmpty(cacheDir)) return;
        DownloadConfig.cacheDir = cacheDir;
    }
}
