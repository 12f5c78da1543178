package com.ss.android.socialbase.downloader.downloader;

import android.util.SparseArray;

import com.fn.adsdk.model.DownloadInfo;
import com.ss.android.socialbase.downloader.impls.DownloadServiceWrapper;

/**
 * Picks the download proxy of a task and keeps each task's enabled and foreground marks.
 * Every task runs in this process, through one DownloadServiceWrapper.
 */
public final class DownloadProcessDispatcher {

    private static final DownloadProcessDispatcher INSTANCE = new DownloadProcessDispatcher();

    private IDownloadProxy proxy;
    private final SparseArray<Boolean> enabled = new SparseArray<>();
    private final SparseArray<Boolean> foreground = new SparseArray<>();

    public static DownloadProcessDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized IDownloadProxy getDownloadProxy(int taskId) {
        if (proxy == null) {
            proxy = new DownloadServiceWrapper();
        }
        return proxy;
    }

    /**
     * 1 when the task runs in the foreground, else 0.
     */
    public synchronized int getServiceStatus(int taskId) {
        return Boolean.TRUE.equals(foreground.get(taskId)) ? 1 : 0;
    }

    /**
     * The task's download status; 0 for an unknown task.
     */
    public int getStatus(int taskId) {
        DownloadInfo info = DownloadComponentManager.getDownloadInfoStore().getById(taskId);
        return info == null ? 0 : info.getStatus();
    }

    public synchronized void setTaskEnabled(int taskId, boolean value) {
        enabled.put(taskId, value);
    }

    public synchronized void setTaskForeground(int taskId, boolean value) {
        foreground.put(taskId, value);
    }
}
