/*
 * Supplies retry delays from a comma-separated list of longs parsed once in the constructor;
 * getRetryInterval maps retry n to entry n-1, clamped into the array, and gives 0 when the list is
 * empty or failed to parse.
 */
package com.ss.android.socialbase.downloader.impls;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.downloader.RetryIntervalCalculator;

public class RetryIntervalArray
        implements RetryIntervalCalculator {
    public final long[] intervals;

    /**
     * One bad piece nulls the whole list: "1,,2" fails on the empty middle piece, while "1,2,"
     * parses as two entries because split drops trailing empties, and "," yields no pieces at all.
     */
    private long[] parseIntervals(String text) {
        if (TextUtils.isEmpty(text))
            return null;
        String parts[] = null;
        try {
            parts = text.split(",");
            if (parts.length == 0)
                return null;
            long result[] = new long[parts.length];
            for (int i = 0; i < parts.length; i++)
                result[i] = Long.parseLong(parts[i]);

            return result;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return null;
    }

    /**
     * With "1000,2000,5000", retryTime 1 gives 1000, 3 gives 5000, 7 is clamped to 5000, and 0 or
     * a negative value is clamped to 1000.
     */
    @Override
    public long getRetryInterval(int retryTime, int totalRetryTime) {
        if (intervals != null && intervals.length > 0) {
            // Retries beyond the configured list reuse the last interval
            int retryIndex = retryTime - 1;
            if (retryIndex < 0)
                retryIndex = 0;
            if (retryIndex > intervals.length - 1)
                retryIndex = intervals.length - 1;
            return intervals[retryIndex];
        } else {
            return 0L;
        }
    }

    public RetryIntervalArray(String text) {
        intervals = parseIntervals(text);
    }
}
