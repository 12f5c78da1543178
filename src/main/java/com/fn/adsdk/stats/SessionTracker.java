package com.fn.adsdk.stats;

import com.fn.adsdk.report.SessionReporter;

/**
 * The name Ads.loadRewardVideo uses for SessionReporter.
 */
public class SessionTracker extends SessionReporter {

    public void track(String sessionId) {
        report(sessionId);
    }
}
