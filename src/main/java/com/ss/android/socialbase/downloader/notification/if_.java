package com.ss.android.socialbase.downloader.notification;

import com.fn.adsdk.exception.DownloadException;
import com.fn.adsdk.model.DownloadInfo;

/**
 * The notification of one download: its id, bytes done and total, and the last status. A status
 * change (e) or a progress step (h) has the subclass show it.
 */
public abstract class if_ {

    public int id;
    public long curBytes;
    public long totalBytes;
    public int status;

    public if_(int id) {
        this.id = id;
    }

    public int a() {
        return id;
    }

    /**
     * Takes the id and the byte counts of the download.
     */
    public void k(DownloadInfo info) {
        if (info == null) {
            return;
        }
        id = info.getId();
        curBytes = info.getCurBytes();
        totalBytes = info.getTotalBytes();
    }

    /**
     * A progress step while downloading (status 4).
     */
    public void h(long cur, long total) {
        curBytes = cur;
        totalBytes = total;
        status = 4;
        show(null, false);
    }

    public void o(long total) {
        totalBytes = total;
    }

    public void g(long cur) {
        curBytes = cur;
    }

    public void e(int status, DownloadException exception, boolean autoCreate) {
        this.status = status;
        show(exception, autoCreate);
    }

    /**
     * Shows the notification for the current status and bytes.
     */
    public abstract void show(DownloadException exception, boolean autoCreate);
}
