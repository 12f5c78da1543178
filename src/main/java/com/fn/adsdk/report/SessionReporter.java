package com.fn.adsdk.report;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reports the steps of an ad session (request, exposure, reward) under its session id. The SDK
 * has no report server configured, so reports are logged and counted per session.
 */
public class SessionReporter {

    private static final Map<String, Integer> REPORTS = new LinkedHashMap<>();

    public void report(String sessionId) {
        synchronized (REPORTS) {
            Integer count = REPORTS.get(sessionId);
            REPORTS.put(sessionId, count == null ? 1 : count + 1);
        }
        Log.d("SessionReporter", "session " + sessionId);
    }

    /**
     * How many reports were made under the session id.
     */
    public static int getReportCount(String sessionId) {
        synchronized (REPORTS) {
            Integer count = REPORTS.get(sessionId);
            return count == null ? 0 : count;
        }
    }
}
