package com.fn.adsdk.strategy;

/**
 * Whether the GDPR consent flow applies to this app; off unless the app turns it on.
 */
public final class PrivacyHelper {

    private static boolean gdprEnabled;

    private PrivacyHelper() {
    }

    public static boolean isGdprEnabled() {
        return gdprEnabled;
    }

    public static void setGdprEnabled(boolean enabled) {
        gdprEnabled = enabled;
    }
}
