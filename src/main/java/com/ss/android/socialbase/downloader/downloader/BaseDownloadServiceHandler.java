/*
 * Runs download tasks in this process on a pool of two threads. startDownloadTask registers the
 * task in the store and cache, marks it waiting and notifies, then queues the transfer; download
 * moves the status through started, per-block progress and a final success, pause or failure, and
 * notify fans each status out to the task's listeners by thread mode. Notifications go through the
 * NotificationManager of the context new_.W() returns.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fn.adsdk.aidl.DownloadListener;
import com.fn.adsdk.config.ThreadMode2;
import com.fn.adsdk.exception.DownloadException;
import com.fn.adsdk.model.ChunkInfo;
import com.fn.adsdk.model.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The download service in this process: each task is fetched over HTTP into its save path on a
 * worker thread, and its listeners hear start, progress (status 4), pause (-2), success (-3) or
 * failure (-1). A task paused in the info store stops at the next block.
 */
public class BaseDownloadServiceHandler implements DownloadServiceHandler {

    /**
     * With two threads a third task waits in the pool's queue, still at status 1, until a running
     * one ends.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean foreground;

    public boolean isServiceAlive() {
        return true;
    }

    public boolean isServiceForeground() {
        return foreground;
    }

    public void setForegroundMode(boolean foreground) {
        this.foreground = foreground;
    }

    public void showNotification(int id, Notification notification) {
        Context context = new_.W();
        // With no context or no notification service, show and cancel do nothing.
        NotificationManager manager = context == null ? null : (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && notification != null) {
            manager.notify(id, notification);
        }
    }

    public void cancelNotification(int id) {
        Context context = new_.W();
        NotificationManager manager = context == null ? null : (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }

    @Override
    public void startDownload(ChunkInfo chunkInfo) {
        startDownloadTask(chunkInfo);
    }

    @Override
    public void startDownloadTask(final ChunkInfo chunkInfo) {
        // A null chunk, or one without a DownloadInfo, is ignored and no listener is called.
        final DownloadInfo info = chunkInfo == null ? null : chunkInfo.getDownloadInfo();
        if (info == null) {
            return;
        }
        DownloadComponentManager.getDownloadInfoStore().put(info, chunkInfo);
        DownloadComponentManager.getDownloadCache().insertTaskRecord(info);
        info.setStatus(1);
        notify(chunkInfo, 1, null);
        // Status 1 is sent before the pool runs download, so every listener hears waiting before
        // started.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(chunkInfo, info);
            }
        });
    }

    private void download(ChunkInfo chunkInfo, DownloadInfo info) {
        HttpURLConnection connection = null;
        try {
            info.setStatus(2);
            notify(chunkInfo, 2, null);
            File dir = new File(info.getSavePath());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            connection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
            // Any non-2xx reply, e.g. 404 giving 404/100 = 4, fails with code 1004 before a file
            // is opened.
            if (connection.getResponseCode() / 100 != 2) {
                throw new DownloadException(1004, "http status " + connection.getResponseCode());
            }
            // getContentLength gives -1 when the server sends no length, and -1 is then stored as
            // the total.
            info.setTotalBytes(connection.getContentLength());
            InputStream in = connection.getInputStream();
            FileOutputStream out = new FileOutputStream(new File(dir, info.getFileName()));
            byte[] buffer = new byte[8192];
            long done = 0;
            int n;
            try {
                while ((n = in.read(buffer)) > 0) {
                    // Checked after each read and before its bytes are written, so a block already
                    // read is dropped; the finally below closes both streams and the outer finally
                    // disconnects.
                    if (info.getStatus() == -2) {
                        notify(chunkInfo, -2, null);
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    info.setCurBytes(done);
                    // Under the store's lock, so a pause set since the check above is kept.
                    synchronized (DownloadComponentManager.getDownloadInfoStore()) {
                        if (info.getStatus() != -2) {
                            info.setStatus(4);
                        }
                    }
                    // If a pause lands after the check above, listeners still hear this block's
                    // progress and the pause comes at the next read; if that read ends the stream,
                    // status becomes -3 instead.
                    notify(chunkInfo, 4, null);
                }
            } finally {
                out.close();
                in.close();
            }
            info.setStatus(-3);
            notify(chunkInfo, -3, null);
        } catch (DownloadException e) {
            info.setStatus(-1);
            notify(chunkInfo, -1, e);
        } catch (Exception e) {
            info.setStatus(-1);
            notify(chunkInfo, -1, new DownloadException(1000, e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void notify(final ChunkInfo chunkInfo, final int status, final DownloadException exception) {
        for (final ThreadMode2 mode : ThreadMode2.values()) {
            for (int i = 0; i < chunkInfo.getListenerCount(mode); i++) {
                final DownloadListener listener = chunkInfo.getDownloadListener(mode, i);
                if (listener == null) {
                    continue;
                }
                Runnable call = new Runnable() {
                    @Override
                    public void run() {
                        dispatch(listener, chunkInfo.getDownloadInfo(), status, exception);
                    }
                };
                // MAIN-mode calls are posted to the main looper and run later; other modes run on
                // the calling thread, which is the pool thread for every status but 1.
                if (mode == ThreadMode2.MAIN) {
                    mainHandler.post(call);
                } else {
                    call.run();
                }
            }
        }
    }

    private static void dispatch(DownloadListener listener, DownloadInfo info, int status, DownloadException exception) {
        // Status 4 maps to onTaskCompleted on every block, while the finished download is -3 and
        // onTaskSuccess; default covers -1, the only status sent with an exception.
        switch (status) {
            case 1:
                listener.onTaskWaiting(info);
                break;
            case 2:
                listener.onTaskStarted(info);
                break;
            case 4:
                listener.onTaskCompleted(info);
                break;
            case -2:
                listener.onTaskPaused(info);
                break;
            case -3:
                listener.onTaskSuccess(info);
                break;
            default:
                listener.onTaskFailed(info, exception);
                break;
        }
    }
}
