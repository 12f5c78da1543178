package com.fn.adsdk.config;

/**
 * App-level settings of the report batch: how long to gather and how many to send at once.
 */
public class AppSettings {

    public long flushInterval = 10000L;
    public int batchSize = 10;

    public long getFlushInterval() {
        return flushInterval;
    }

    public int getBatchSize() {
        return batchSize;
    }
}
