/*
 * Download listener that also receives a callback once a task is prepared.
 */
package com.fn.adsdk.aidl;

import com.fn.adsdk.model.DownloadInfo;

public interface NotificationCallback extends DownloadListener {
    void onTaskPrepared(DownloadInfo info);
}
