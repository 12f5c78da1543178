/*
 * Builds and posts one system notification for a download each time show() is called. The status,
 * byte counts and id it reads are not declared here; they come from the superclass. The same id is
 * used on every call, so each call replaces the previous notification instead of adding one.
 */
package com.fn.adsdk.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.fn.adsdk.exception.DownloadException;
import com.ss.android.socialbase.downloader.notification.if_;

/**
 * The system notification of an ad's APK download: a progress bar while downloading, then the
 * final state (done, paused or failed).
 */
public class ProgressNotification extends if_ {

    public static final String CHANNEL_ID = "fn_adsdk_download";

    public final Context context;
    public final String title;
    public final String content;
    public final String ticker;
    public final String path;

    public ProgressNotification(Context context, int id, String title, String content, String ticker, String path) {
        super(id);
        this.context = context;
        this.title = title;
        this.content = content;
        this.ticker = ticker;
        this.path = path;
    }

    @Override
    public void show(DownloadException exception, boolean autoCreate) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a notification needs a channel; creating one whose id already exists
            // does not add a second channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Download", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // setOnlyAlertOnce keeps repeated progress updates from sounding or vibrating again.
        builder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setTicker(ticker)
                .setOnlyAlertOnce(true);
        // Status 4 is downloading; -3 done, -2 paused, -1 failed.
        if (status == -3) {
            builder.setSmallIcon(android.R.drawable.stat_sys_download_done).setContentText(content).setAutoCancel(true);
        } else if (status == -1) {
            // A failed download shows the exception's message when one is given, else the normal
            // content.
            builder.setContentText(exception != null ? exception.getErrorMessage() : content).setAutoCancel(true);
        } else {
            int max = totalBytes > 0 ? 100 : 0;
            // Percent done, e.g. 512 of 2048 bytes gives 25; a total of 0 or less gives max 0,
            // which also turns on the indeterminate bar.
            int progress = totalBytes > 0 ? (int) (curBytes * 100 / totalBytes) : 0;
            // Only a paused download can be swiped away; any other status in this branch keeps the
            // notification ongoing.
            builder.setContentText(content).setProgress(max, progress, max == 0).setOngoing(status != -2);
        }
        manager.notify(id, builder.build());
    }
}
