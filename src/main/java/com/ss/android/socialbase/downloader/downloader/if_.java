package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.fn.adsdk.aidl.DownloadListener;
import com.fn.adsdk.aidl.NotificationCallback;
import com.fn.adsdk.config.ThreadMode2;
import com.fn.adsdk.model.ChunkInfo;
import com.ss.android.socialbase.downloader.impls.DownloadInfoStore;

/**
 * The downloader's entry for the ad SDK: the download configuration in use (j) and each task's
 * notification listener (e(context).r(id)).
 */
public class if_ {

    private static if_ instance;
    private static for_ config;

    public final Context context;

    private if_(Context context) {
        this.context = context;
    }

    public static synchronized if_ e(Context context) {
        if (instance == null) {
            instance = new if_(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Puts the download configuration in use.
     */
    public static synchronized void j(for_ downloadConfig) {
        config = downloadConfig;
    }

    public static synchronized for_ getConfig() {
        return config;
    }

    /**
     * The task's notification listener, when it has one.
     */
    public NotificationCallback r(int downloadId) {
        DownloadInfoStore store = DownloadComponentManager.getDownloadInfoStore();
        ChunkInfo task = store.getTask(downloadId);
        if (task == null) {
            return null;
        }
        DownloadListener listener = task.getDownloadListener(ThreadMode2.NOTIFICATION);
        return listener instanceof NotificationCallback ? (NotificationCallback) listener : null;
    }
}
