package com.fn.adsdk.cache;

import android.text.TextUtils;

import com.fn.adsdk.settings.FeatureFlags;

/**
 * Matches a value against the pattern a flag set carries under "ua_regex". No pattern matches
 * every value.
 */
public final class ValueMatcher {

    private ValueMatcher() {
    }

    public static boolean matches(FeatureFlags flags, String value) {
        String pattern = flags == null ? "" : flags.getString("ua_regex", "");
        if (TextUtils.isEmpty(pattern)) {
            return true;
        }
        return value != null && value.matches(pattern);
    }
}
