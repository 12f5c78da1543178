package com.ss.android.socialbase.appdownloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.fn.adsdk.aidl.NotificationCallback;
import com.fn.adsdk.aidl.NotificationClickCallback;
import com.fn.adsdk.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.for_;

/**
 * The service that handles the actions of the app downloader's notifications.
 */
public class DownloadHandlerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A paused download's notification was deleted: the click callback may take it as a cancel;
     * otherwise the task's notification listener hears the cancel. The notification is dropped
     * either way.
     */
    public static void do__3(Context context, DownloadInfo info, NotificationClickCallback clickCallback, NotificationCallback notificationCallback) {
        if (info == null) {
            return;
        }
        boolean handled = false;
        if (clickCallback != null) {
            try {
                handled = clickCallback.onCancel(info);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (!handled && notificationCallback != null) {
            notificationCallback.onTaskCanceled(info);
        }
        for_.f().h(info.getId());
    }
}
