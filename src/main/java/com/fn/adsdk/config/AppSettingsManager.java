/*
 * Gives each app id one AppSettings object, created with the default values the first time that id
 * is asked for and kept for later calls.
 */
package com.fn.adsdk.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * App-level settings by app id; an app without settings of its own gets the defaults.
 */
public class AppSettingsManager {

    private static AppSettingsManager instance;

    private final Map<String, AppSettings> settings = new HashMap<>();

    public static synchronized AppSettingsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettingsManager();
        }
        return instance;
    }

    public synchronized AppSettings getSettings(String appId) {
        AppSettings appSettings = settings.get(appId);
        // The defaults object is stored, so changes made to the returned settings last for that
        // app id; a null app id is a valid HashMap key.
        if (appSettings == null) {
            appSettings = new AppSettings();
            settings.put(appId, appSettings);
        }
        return appSettings;
    }
}
