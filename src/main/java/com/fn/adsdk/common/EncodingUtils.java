/*
 * Base64-encodes text or bytes as a single line with no line breaks.
 */
package com.fn.adsdk.common;

import android.util.Base64;

/**
 * Base64 (no line breaks) of request parameters.
 */
public final class EncodingUtils {

    private EncodingUtils() {
    }

    public static String encodeText(String text) {
        // getBytes uses the platform default charset, which is UTF-8 on Android; null text gives
        // an empty string.
        return text == null ? "" : encodeBytes(text.getBytes());
    }

    public static String encodeBytes(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
