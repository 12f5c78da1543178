/*
 * Caches one wrapper per preferences file name, so every getInstance call with the same name
 * shares one SharedPreferences handle from MddApp.getInstance() in private mode. Writers use
 * apply, which updates the in-memory values at once and persists them in the background. A read
 * right after a put therefore sees the new value even while the disk write is still pending.
 */
package com.zennerel.client.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennerel.client.app.application.MddApp;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences封装,每个文件名一个实例
 */
public class SharedWrapper {

    private static final Map<String, SharedWrapper> instances = new HashMap<>();

    private final SharedPreferences sp;

    private SharedWrapper(String name) {
        sp = MddApp.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads asking for the same new name cannot create two wrappers.
     */
    public static synchronized SharedWrapper getInstance(String name) {
        SharedWrapper wrapper = instances.get(name);
        if (wrapper == null) {
            wrapper = new SharedWrapper(name);
            instances.put(name, wrapper);
        }
        return wrapper;
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    /**
     * Removes every key in this one file only; other named files are untouched.
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}
