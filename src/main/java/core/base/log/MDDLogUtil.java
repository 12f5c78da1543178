/*
 * Writes debug log lines through android.util.Log behind one static switch. Every public method
 * other than setLogEnabled forwards to write. Methods taking only a message use DEFAULT_TAG; those
 * taking a tag pass it on. Names such as e, error or warn therefore differ from v or info only in
 * spelling, not in level. logEnabled is shared by all callers and read on each call.
 */
package core.base.log;

import android.util.Log;

/**
 * The app's logger. Every name below is the same log call: one argument logs the message under
 * the default tag, two arguments log it under the given tag. Nothing is written once logging is
 * turned off with setLogEnabled(false).
 */
public class MDDLogUtil {

    public static final String DEFAULT_TAG = "MDDLog";

    /**
     * Starts as true, so messages are written until setLogEnabled(false) is called anywhere in the
     * app.
     */
    public static boolean logEnabled = true;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * Writes msg under tag at debug level. A null message is written as "null".
     */
    public static void write(String tag, Object msg) {
        if (!logEnabled) {
            return;
        }
        // A null tag falls back to DEFAULT_TAG. String.valueOf turns a null message into the text
        // "null" and any other object into its toString.
        Log.d(tag == null ? DEFAULT_TAG : tag, String.valueOf(msg));
    }

    public static void v(Object msg) {
        write(DEFAULT_TAG, msg);
    }

    public static void v(String tag, Object msg) {
        write(tag, msg);
    }

    /**
     * Like every method here, e writes at debug level through Log.d, not Log.e.
     */
    public static void e(Object msg) {
        write(DEFAULT_TAG, msg);
    }

    public static void e(String tag, Object msg) {
        write(tag, msg);
    }

    public static void log(Object msg) {
        write(DEFAULT_TAG, msg);
    }

    public static void log(String tag, Object msg) {
        write(tag, msg);
    }

    public static void print(Object msg) {
        write(DEFAULT_TAG, msg);
    }

    public static void print(String tag, Object msg) {
        write(tag, msg);
    }

    public static void error(Object msg) {
        write(DEFAULT_TAG, msg);
    }

    public static void debug(Object msg) {
        write(DEFAULT_TAG, msg);
    }

    public static void debug(String tag, Object msg) {
        write(tag, msg);
    }

    public static void info(Object msg) {
        write(DEFAULT_TAG, msg);
    }

    public static void info(String tag, Object msg) {
        write(tag, msg);
    }

    public static void printLog(Object msg) {
        write(DEFAULT_TAG, msg);
    }

    public static void logTagged(String tag, Object msg) {
        write(tag, msg);
    }

    public static void logWithTag(String tag, Object msg) {
        write(tag, msg);
    }

    public static void logMessage(Object msg) {
        write(DEFAULT_TAG, msg);
    }

    public static void warn(Object msg) {
        write(DEFAULT_TAG, msg);
    }

    public static void logError(Object msg) {
        write(DEFAULT_TAG, msg);
    }

    public static void logValue(Object msg) {
        write(DEFAULT_TAG, msg);
    }

    public static void logValue(String tag, Object msg) {
        write(tag, msg);
    }

    public static void i(String tag, Object msg) {
        write(tag, msg);
    }

    public static void logContent(Object msg) {
        write(DEFAULT_TAG, msg);
    }

    public static void verbose(String tag, Object msg) {
        write(tag, msg);
    }

    public static void logTag(String tag, Object msg) {
        write(tag, msg);
    }

    /**
     * logLong sends the whole message in a single Log.d call, with no splitting of long text.
     */
    public static void logLong(String tag, Object msg) {
        write(tag, msg);
    }

    public static void logInfo(Object msg) {
        write(DEFAULT_TAG, msg);
    }

    public static void printMessage(Object msg) {
        write(DEFAULT_TAG, msg);
    }
}
