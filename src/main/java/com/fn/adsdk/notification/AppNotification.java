/*
 * Listens to download events and passes each one to the parent listener unless the download's info
 * marks notifications as suppressed. Each callback drops a null DownloadInfo first and then checks
 * that download's own flags. createNotification supplies a ProgressNotification built from the
 * title, content, ticker and path given at construction. On success the listener also hands the
 * finished download to DeviceInfo and then to the shared DownloadCompletionHandler.
 */
package com.fn.adsdk.notification;

import android.content.Context;

import com.fn.adsdk.device.DeviceInfo;
import com.fn.adsdk.aidl.NotificationDownloadListener;
import com.fn.adsdk.model.DownloadInfo;
import com.ss.android.socialbase.downloader.downloader.new_;

public class AppNotification extends NotificationDownloadListener {
    public Context mContext;
    /**
     * Returned as it is by createNotification when non-null; nothing in this class assigns it.
     */
    public com.ss.android.socialbase.downloader.notification.if_ notification;
    public int     mNotifyId;
    public String  mTitle;
    public String  mContent;
    public String  mTicker;
    public String  mPath;

    public AppNotification(Context context, int notifyId, String title, String content, String ticker, String path) {
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // held. A null context falls back to new_.W().
        mContext = context != null ? context.getApplicationContext() : new_.W();
        mNotifyId = notifyId;
        mTitle = title;
        mContent = content;
        mTicker = ticker;
        mPath = path;

    }

    @Override
    public com.ss.android.socialbase.downloader.notification.if_ createNotification() {
        // A new ProgressNotification is returned but not stored in the field, so every call made
        // while the field is null builds another one. With no context and no stored notification,
        // the method returns null.
        if (notification != null) {
            return notification;
        }

        if (mContext != null) {
            return new ProgressNotification(mContext, mNotifyId, mTitle, mContent, mTicker, mPath);
        }

        return notification;
    }

    @Override
    public void onPrepare(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }

        // Prepare, start and cancel check only suppression here, and notifyStatus skips every status
        // of a suppressed download (pause, failure, task prepared too); progress and success also
        // require notifications to be enabled.
        if (downloadInfo.isNotificationSuppressed()) {
            return;
        }

        super.onPrepare(downloadInfo);
    }

    @Override
    public void onStart(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }

        if (downloadInfo.isNotificationSuppressed()) {
            return;
        }

        super.onStart(downloadInfo);

    }

    @Override
    public void onProgress(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        // Progress and success also stop early when no context is held.
        if (mContext == null) {
            return;
        }

        if (!downloadInfo.isNotificationEnabled()) {
            return;
        }

        if (downloadInfo.isNotificationSuppressed()) {
            return;
        }

        super.onProgress(downloadInfo);
    }

    @Override
    public void onSuccess(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        if (mContext == null) {
            return;
        }

        // Only the display step depends on the notification flags. The two calls after it run for
        // every non-null download whenever a context is held, suppressed or not, and DeviceInfo is
        // told before the completion handler.
        if (downloadInfo.isNotificationEnabled() && !downloadInfo.isNotificationSuppressed()) {
            super.onSuccess(downloadInfo);
        }
        DeviceInfo.onDownloadSuccess(downloadInfo);
        com.fn.adsdk.download.DownloadCompletionHandler.getInstance().onDownloadFinished(downloadInfo);
    }

    @Override
    public void onFailed(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }

        if (downloadInfo.isNotificationSuppressed()) {
            return;
        }

        super.onFailed(downloadInfo);
    }

    @Override
    public void onCancel(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }

        if (downloadInfo.isNotificationSuppressed()) {
            return;
        }

        super.onCancel(downloadInfo);
    }
}
