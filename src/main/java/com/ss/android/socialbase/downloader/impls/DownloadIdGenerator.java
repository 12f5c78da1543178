/*
 * Derives an int task id from a url and a directory: both must be non-empty, the string "url_dir"
 * is hashed by StringCrypto.hashString, and that result's String.hashCode is returned, with 0
 * whenever an input or the hash is empty.
 */
package com.ss.android.socialbase.downloader.impls;

import android.text.TextUtils;

import com.fn.adsdk.downloadbridge.StringCrypto;

public class DownloadIdGenerator {
    public int generateId(String url, String dir) {
        int id = 0;
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(dir)) {
            return id;
        }
        String result = StringCrypto.hashString(String.format("%s_%s", new Object[]{url, dir}));
        if (TextUtils.isEmpty(result)) {
            return id;
        }
        return result.hashCode();
    }
}
