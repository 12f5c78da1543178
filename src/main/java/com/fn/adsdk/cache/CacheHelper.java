/*
 * Reads, writes and removes single string and long values in a named, app-private
 * SharedPreferences file, opening the file by name on every call. Writes go through apply, so they
 * return before the value is on disk, but a read made right after still sees the new value.
 */
package com.fn.adsdk.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small SharedPreferences helpers: strings and longs by file and key.
 */
public final class CacheHelper {

    private CacheHelper() {
    }

    /**
     * MODE_PRIVATE limits the file to this app, and the same file name always opens the same file.
     */
    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String file, String key, String defValue) {
        return prefs(context, file).getString(key, defValue);
    }

    public static void putString(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).apply();
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds another type, such as a
     * string stored with putString.
     */
    public static long getLong(Context context, String file, String key, long defValue) {
        return prefs(context, file).getLong(key, defValue);
    }

    public static void putLong(Context context, String file, String key, long value) {
        prefs(context, file).edit().putLong(key, value).apply();
    }

    public static void remove(Context context, String file, String key) {
        prefs(context, file).edit().remove(key).apply();
    }
}
