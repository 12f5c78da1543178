package com.fn.adsdk.record;

/**
 * The shows of one ad slot on one day: count, limit, pacing and the last show.
 */
public class ShowRecord {

    public String adId;
    public int dailyLimit;
    public long intervalTime;
    public long lastShowTime;
    public int showCount;
    public String showDate;
}
