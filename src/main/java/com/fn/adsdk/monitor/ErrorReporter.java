package com.fn.adsdk.monitor;

import android.util.Log;

import com.fn.adsdk.exception.DownloadException;
import com.fn.adsdk.model.DownloadInfo;

/**
 * Reports a download that could not run; logged, as no monitor server is configured.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void reportError(String url, DownloadInfo info, DownloadException exception, int status) {
        Log.w("ErrorReporter", url + " status " + status + " " + (exception == null ? "" : exception.getErrorCode() + " " + exception.getErrorMessage()));
    }
}
