package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.fn.adsdk.core.MainThreadExecutor;

/**
 * The downloader's access to the application context.
 */
public class new_ {

    public static Context W() {
        return MainThreadExecutor.getInstance().getContext();
    }
}
