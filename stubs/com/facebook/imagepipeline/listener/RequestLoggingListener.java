// Stand-in for Fresco (com.facebook.imagepipeline.listener): RequestLoggingListener.
package com.facebook.imagepipeline.listener;

import android.os.SystemClock;

import com.facebook.common.logging.FLog;

import java.util.HashMap;
import java.util.Map;

/** Logs image requests and their durations through FLog (verbose). */
public class RequestLoggingListener implements RequestListener {

    private static final String TAG = "RequestLoggingListener";
    private final Map<String, Long> mStartTimes = new HashMap<>();

    /**
     * Only start, success and failure are logged; the library's listener also logs each producer
     * stage of a request.
     */
    @Override
    public synchronized void onRequestStart(String requestId) {
        mStartTimes.put(requestId, SystemClock.uptimeMillis());
        FLog.v(TAG, "request start: " + requestId);
    }

    @Override
    public synchronized void onRequestSuccess(String requestId) {
        FLog.v(TAG, "request success: " + requestId + ", " + elapsed(requestId) + " ms");
    }

    @Override
    public synchronized void onRequestFailure(String requestId, Throwable throwable) {
        FLog.w(TAG, "request failure: " + requestId + ", " + elapsed(requestId) + " ms", throwable);
    }

    private long elapsed(String requestId) {
        Long start = mStartTimes.remove(requestId);
        return start == null ? -1 : SystemClock.uptimeMillis() - start;
    }
}
