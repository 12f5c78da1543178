package com.fn.adsdk.loader;

/**
 * Show counts of an ad type for the current day and hour.
 */
public class CountSummary {

    public int dailyCount;
    public int hourlyCount;

    /**
     * The stored show counter of one placement: its key, the day and hour it counts for, the
     * counts and when it was last written.
     */
    public static class AdRecordCounter {
        public String key;
        public String dayKey;
        public int dayCount;
        public String hourKey;
        public int hourCount;
        public long timestamp;
    }
}
