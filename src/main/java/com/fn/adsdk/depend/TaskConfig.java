package com.fn.adsdk.depend;

/**
 * The download configuration a task runs with (thread count, retries, chunking).
 */
public class TaskConfig {

    public int threadCount = 1;
    public int retryCount = 3;
    public boolean chunked;
}
