/*
 * Turns download lifecycle callbacks into numeric status updates on a per-download notification
 * object. Each override first calls the superclass, then calls notifyStatus with a status code: 1
 * for prepare, 2 for start, -2 for pause, -3 for success, -1 for failure and 11 for task prepared.
 * Notification objects are looked up by download id through for_.f().e. When the lookup finds
 * none, createNotification, supplied by subclasses, builds one. Progress updates bypass
 * notifyStatus and apply only while the download's status is 4.
 */
package com.fn.adsdk.aidl;

import com.fn.adsdk.exception.DownloadException;
import com.fn.adsdk.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.for_;

public abstract class NotificationDownloadListener extends AbstractDownloadListener implements NotificationCallback {

    @Override
    public void onStart(DownloadInfo copy) {
        super.onStart(copy);
        notifyStatus(2, copy, null, false);
    }

    @Override
    public void onPrepare(DownloadInfo copy) {
        super.onPrepare(copy);
        // Here a newly built notification is handed to for_.f().d, while an existing one is passed
        // the fresh info through k instead.
        if (copy != null && copy.isShowNotification()) {
            com.ss.android.socialbase.downloader.notification.if_ downloadNotification
                    = for_.f().e(copy.getId());
            if (downloadNotification == null) {
                downloadNotification = createNotification();
                for_.f().d(downloadNotification);
            } else {
                downloadNotification.k(copy);
            }
        }
        notifyStatus(1, copy, null, true);
    }

    @Override
    public void onPause(DownloadInfo copy) {
        super.onPause(copy);
        notifyStatus(-2, copy, null, false);
    }

    @Override
    public void onSuccess(DownloadInfo copy) {
        super.onSuccess(copy);
        notifyStatus(-3, copy, null, false);
    }

    @Override
    public void onFailed(DownloadInfo copy, DownloadException baseException) {
        super.onFailed(copy, baseException);
        notifyStatus(-1, copy, baseException, false);
    }

    @Override
    public void onProgress(DownloadInfo copy) {
        super.onProgress(copy);
        // Does nothing unless the info's status is 4, so progress that arrives in any other state
        // changes nothing.
        if (copy != null && copy.isShowNotification()&& copy.getStatus() == 4) {
            com.ss.android.socialbase.downloader.notification.if_ downloadNotification
                    = for_.f().e(copy.getId());
            if (downloadNotification == null) {
                downloadNotification = createNotification();
            }
            downloadNotification.h(copy.getCurBytes(), copy.getTotalBytes());
        }
    }

    private void notifyStatus(int status, DownloadInfo info, DownloadException baseException, boolean autoCreate) {
        // A null info, or one whose notification is suppressed, is ignored.
        if (info == null || info.isNotificationSuppressed()) return;
        // status 4 is handled by onProgress
        if (info.isShowNotification() && status != 4) {
            com.ss.android.socialbase.downloader.notification.if_ downloadNotification = for_.f().e(info.getId());
            if (downloadNotification == null) {
                downloadNotification = createNotification();
            }
            downloadNotification.o(info.getTotalBytes());
            // Success (-3) passes totalBytes in place of curBytes. For example, with total 1000
            // and current 990, g receives 1000.
            if (status == -3) {
                downloadNotification.g(info.getTotalBytes());
            } else {
                downloadNotification.g(info.getCurBytes());
            }
            // autoCreate is true only for prepare (1) and task prepared (11); every other status
            // passes false.
            downloadNotification.e(status, baseException, autoCreate);
        }
    }

    @Override
    public void onTaskPrepared(DownloadInfo point) {
        notifyStatus(11, point, null, true);
    }

    /**
     * Subclasses build the notification object used whenever the lookup by id returns null.
     */
    public abstract com.ss.android.socialbase.downloader.notification.if_ createNotification();
}
