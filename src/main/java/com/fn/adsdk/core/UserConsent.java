/*
 * Reads and writes consent flags in one private SharedPreferences file, with every key prefixed by
 * an owner string: of(Context) uses no prefix, while of(appId) uses the app id, keeping each app's
 * flags apart. Writes use apply, so they are committed in the background.
 */
package com.fn.adsdk.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's data consent and which networks (by consent key) were already told of it. Kept in
 * the SDK's preferences.
 */
public final class UserConsent {

    private static final String SP = "fn_adsdk_consent";

    private final SharedPreferences prefs;
    private final String owner;

    private UserConsent(Context context, String owner) {
        this.prefs = context.getSharedPreferences(SP, Context.MODE_PRIVATE);
        this.owner = owner;
    }

    public static UserConsent of(Context context) {
        return new UserConsent(context, "");
    }

    public static UserConsent of(String appId) {
        // Needs MainThreadExecutor.init first for a context; a null app id gets the same empty
        // prefix as of(Context).
        return new UserConsent(MainThreadExecutor.getInstance().getContext(), appId == null ? "" : appId);
    }

    public boolean getConsentValue() {
        return prefs.getBoolean(owner + "consent", false);
    }

    public void setConsentValue(boolean consent) {
        prefs.edit().putBoolean(owner + "consent", consent).apply();
    }

    public boolean isPersonalized() {
        // Defaults to true when nothing is stored under the key.
        return prefs.getBoolean(owner + "personalized", true);
    }

    public boolean hasConsent(String key) {
        // Example: owner "a1" and key "k" read "a1marked_k", false until markConsent stores true.
        return prefs.getBoolean(owner + "marked_" + key, false);
    }

    public void markConsent(String key) {
        prefs.edit().putBoolean(owner + "marked_" + key, true).apply();
    }
}
