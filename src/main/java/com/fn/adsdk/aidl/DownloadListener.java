/*
 * Status callbacks a download task raises, each with its DownloadInfo; the failed, error and
 * warning calls also carry the DownloadException. AbstractDownloadListener maps them onto
 * notification steps.
 */
package com.fn.adsdk.aidl;

import com.fn.adsdk.model.DownloadInfo;
import com.fn.adsdk.exception.DownloadException;

/**
 * Status callbacks of a download task.
 */
public interface DownloadListener {

    void onTaskStarted(DownloadInfo info);

    void onTaskPaused(DownloadInfo info);

    void onTaskCompleted(DownloadInfo info);

    void onTaskCanceled(DownloadInfo info);

    void onTaskWaiting(DownloadInfo info);

    void onTaskResumed(DownloadInfo info);

    void onTaskRetrying(DownloadInfo info);

    void onTaskSuccess(DownloadInfo info);

    void onTaskFailed(DownloadInfo info, DownloadException exception);

    void onTaskError(DownloadInfo info, DownloadException exception);

    void onTaskWarning(DownloadInfo info, DownloadException exception);
}
