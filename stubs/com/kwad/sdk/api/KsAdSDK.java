// Stand-in for the Kuaishou content SDK's KsAdSDK (com.kwad.sdk.api): keeps its config and theme
// and hands out the load manager.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static SdkConfig config;
    private static int themeMode;

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    public static void setThemeMode(int mode) {
        themeMode = mode;
    }
}
