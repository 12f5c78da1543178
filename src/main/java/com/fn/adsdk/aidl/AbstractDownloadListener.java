package com.fn.adsdk.aidl;

import com.fn.adsdk.exception.DownloadException;
import com.fn.adsdk.model.DownloadInfo;

/**
 * Turns the task callbacks of DownloadListener into the download steps a notification follows:
 * prepare, start, progress, pause, success, failure and cancel. Each step does nothing here;
 * subclasses override the ones they show.
 */
public abstract class AbstractDownloadListener implements DownloadListener {

    public void onPrepare(DownloadInfo info) {
    }

    public void onStart(DownloadInfo info) {
    }

    public void onProgress(DownloadInfo info) {
    }

    /**
     * A progress step that carries a warning; the plain step runs first.
     */
    public void onProgress(DownloadInfo info, DownloadException exception) {
        onProgress(info);
    }

    public void onPause(DownloadInfo info) {
    }

    public void onSuccess(DownloadInfo info) {
    }

    public void onFailed(DownloadInfo info) {
    }

    public void onFailed(DownloadInfo info, DownloadException exception) {
        onFailed(info);
    }

    public void onCancel(DownloadInfo info) {
    }

    @Override
    public void onTaskWaiting(DownloadInfo info) {
        onPrepare(info);
    }

    @Override
    public void onTaskStarted(DownloadInfo info) {
        onStart(info);
    }

    @Override
    public void onTaskResumed(DownloadInfo info) {
        onStart(info);
    }

    @Override
    public void onTaskCompleted(DownloadInfo info) {
        onProgress(info);
    }

    @Override
    public void onTaskRetrying(DownloadInfo info) {
        onProgress(info);
    }

    @Override
    public void onTaskWarning(DownloadInfo info, DownloadException exception) {
        onProgress(info, exception);
    }

    @Override
    public void onTaskPaused(DownloadInfo info) {
        onPause(info);
    }

    @Override
    public void onTaskSuccess(DownloadInfo info) {
        onSuccess(info);
    }

    @Override
    public void onTaskFailed(DownloadInfo info, DownloadException exception) {
        onFailed(info, exception);
    }

    @Override
    public void onTaskError(DownloadInfo info, DownloadException exception) {
        onFailed(info, exception);
    }

    @Override
    public void onTaskCanceled(DownloadInfo info) {
        onCancel(info);
    }
}
