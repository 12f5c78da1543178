package com.fn.adsdk.aidl;

import com.fn.adsdk.model.DownloadInfo;
import com.fn.adsdk.exception.DownloadException;

/**
 * Receives progress and status reports of a download.
 */
public interface ProgressSink {

    void reportProgress(DownloadInfo info, DownloadException exception, int status);
}
