package com.ss.android.socialbase.downloader.downloader;

/**
 * How long to wait before a retry of a download.
 */
public interface RetryIntervalCalculator {

    long getRetryInterval(int retryTime, int totalRetryTime);
}
