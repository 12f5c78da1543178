package com.zennerel.client.utils.log;

import android.util.Log;

/**
 * Simple Log Tools using Android Log system.
 */
public class PrintLog {
    /**
     * A switch can supply all print functions to control, such as be 'false',
     * equals remove all print line of code.
     * */
    public static boolean logEnabled = true;
    public static final String DEFAULT_TAG = "PrintLogTag";

    /**
     * print debug log
     *
     * @param message detail message for this log
     * */
    public static void debug(String message) {
        // All untagged calls share DEFAULT_TAG, so filtering on that tag shows every one of them.
        debugWithTag(DEFAULT_TAG, message);
    }

    /**
     * print debug log
     *
     * @param tag to mark this log
     * @param message detail message for this log
     * */
    public static void debugWithTag(String tag, String message) {
        // Turning logEnabled off skips only the Log call; callers still build the message string
        // before calling.
        if (logEnabled)
            Log.d(tag, message);
    }

    /**
     * print error log
     *
     * @param message detail message for this log
     * */
    public static void error(String message) {
        errorWithTag(DEFAULT_TAG,message);
    }

    /**
     * print error log
     *
     * @param tag to mark this log
     * @param message detail message for this log
     * */
    public static void errorWithTag(String tag, String message) {
        if (logEnabled)
            Log.e(tag, message);
    }
}
