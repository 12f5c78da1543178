/*
 * Static logging wrapper over android.util.Log with one shared threshold. A message is written
 * only when logLevel is at or below the call's level, so the default INFO drops verbose and debug
 * output. Every method except logVerbose runs its tag through buildTag. Null messages are dropped,
 * except in logErrorWithThrowable.
 */
package com.fn.adsdk.util;

import android.text.TextUtils;
import android.util.Log;

public class Logger {

    public static int logLevel = Log.INFO;


    public static String buildTag(String tag){
        String ret;
        // For example, "net" becomes "Downloader-net", while null or "" becomes
        // "DownloaderLogger".
        if (TextUtils.isEmpty(tag)){
            ret = "DownloaderLogger";
        }else {
            ret = "Downloader-"+tag;
        }
        return ret;
    }

    public static void setLogLevel(int level){
        logLevel = level;
    }

    public static void logVerbose(String tag, String message){
        if (message == null) return;
        if (logLevel <= Log.VERBOSE){
            // Passes the tag unchanged, unlike the other logging methods.
            Log.v(tag,message);
        }

    }

    public static void logErrorWithThrowable(String tag, String message, Throwable throwable){
        // Proceeds when either part is present, so a throwable with a null message is still
        // logged.
        if (message == null && throwable == null) return;
        if (logLevel <= Log.ERROR){
            Log.e(buildTag(tag), message, throwable);
        }
    }


    public static boolean isDebugEnabled(){
        // True only at VERBOSE or DEBUG, the two levels below INFO.
        return logLevel <= Log.DEBUG;
    }

    public static void logInfo(String tag, String message){
        if (message == null) return;
        if (logLevel <= Log.INFO){
            Log.i(buildTag(tag), message);
        }

    }

    public static void logDebug(String tag, String message){
        if (message == null) return;
        if (logLevel <= Log.DEBUG){
            Log.d(buildTag(tag), message);
        }
    }

    public static void logWarn(String tag, String message){
        if (message == null) return;
        if (logLevel <= Log.WARN){
            Log.w(buildTag(tag), message);
        }
    }



    public static void logError(String tag, String message){
        if (message == null) return;
        if (logLevel <= Log.ERROR){
            Log.e(buildTag(tag), message);
        }
    }

}
