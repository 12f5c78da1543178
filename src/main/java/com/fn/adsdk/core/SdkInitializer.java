package com.fn.adsdk.core;

import android.content.Context;

/**
 * Initialises the SDK core: stores the context and the app's id and key.
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init(Context context, String appId, String appKey, Object listener) {
        MainThreadExecutor.getInstance().init(context, appId, appKey);
    }
}
