package com.fn.adsdk.common.tools;

import android.content.Context;

/**
 * The context given to Ads.init (under two names, context and a) and the SDK's small settings.
 */
public final class FNLang {

    public static final String SP_NAME = "fn_lang";

    public static Context context;
    public static Context a;

    private FNLang() {
    }

    public static void setContext(Context c) {
        context = c;
        a = c;
    }

    public static void putString(String key, String value) {
        if (context != null) {
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }
}
