// Stand-in for Fresco (com.facebook.common.logging): FLog.
package com.facebook.common.logging;

import android.util.Log;

/** Fresco's log, at android.util.Log levels, above a minimum level. */
public class FLog {

    private static int sMinimumLoggingLevel = Log.WARN;

    public static void setMinimumLoggingLevel(int level) {
        sMinimumLoggingLevel = level;
    }

    public static boolean isLoggable(int level) {
        return level >= sMinimumLoggingLevel;
    }

    public static void v(String tag, String msg) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, msg, tr);
        }
    }
}
