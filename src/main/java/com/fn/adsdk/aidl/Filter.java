package com.fn.adsdk.aidl;

import com.fn.adsdk.model.DownloadInfo;

/**
 * Decides on a notification action of a download: click, cancel or retry.
 */
public interface Filter {

    boolean accept(DownloadInfo info);

    boolean acceptCancel(DownloadInfo info);

    boolean acceptRetry(DownloadInfo info);
}
