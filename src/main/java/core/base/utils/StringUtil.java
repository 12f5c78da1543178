/*
 * Turns text into numbers, returning 0 instead of throwing. Every int, float and double form goes
 * through parseDouble, while toLong tries an exact long parse first.
 */
package core.base.utils;

import android.text.TextUtils;

/**
 * Number parsing that never throws: null, empty or malformed text gives 0.
 */
public class StringUtil {

    public static double parseDouble(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            // trim lets text such as " 12 " parse as 12.
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * "12" gives 12 and "12.9" gives 12 (the fraction is dropped).
     */
    public static int toInt(String text) {
        // The cast truncates toward zero ("-12.9" gives -12) and clamps values beyond the int
        // range to Integer.MAX_VALUE or MIN_VALUE.
        return (int) parseDouble(text);
    }

    public static int parseInt(String text) {
        return toInt(text);
    }

    public static long toLong(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            // Long.parseLong comes first because a double holds integers exactly only up to 2^53,
            // so large values would lose digits.
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            // Text that is not a plain integer, such as "1.5e3", falls back to the double parse
            // and truncates, giving 1500; malformed text still gives 0.
            return (long) parseDouble(text);
        }
    }

    public static long parseTime(String text) {
        return toLong(text);
    }

    public static double toDouble(String text) {
        return parseDouble(text);
    }

    public static double toNumber(String text) {
        return parseDouble(text);
    }

    public static double parseNumber(String text) {
        return parseDouble(text);
    }

    public static float parseFloat(String text) {
        return (float) parseDouble(text);
    }

    /**
     * null gives "".
     */
    public static String safeString(String text) {
        return text == null ? "" : text;
    }
}
