package com.fn.adsdk.notify;

import com.fn.adsdk.model.DownloadInfo;

/**
 * Takes over a download notification's click, delete or action; true when it handled it.
 */
public interface NotificationInterceptor {

    boolean interceptClick(DownloadInfo info);

    boolean interceptDelete(DownloadInfo info);

    boolean interceptNotificationAction(DownloadInfo info);
}
