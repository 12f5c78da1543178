package com.fn.adsdk.aidl;

import com.fn.adsdk.model.DownloadInfo;

/**
 * Reports download events (state, key, value) of a task.
 */
public interface Reporter {

    String getName();

    boolean isAllowed(boolean chunkDownloadMode);

    void report(int state, DownloadInfo info, String key, String value);
}
