/*
 * Reacts to a finished download by looking up its ad model and ignores downloads with none. For a
 * known model it queues a task that saves the file's MD5 on the task executor at once, and posts
 * to the main handler a runnable that, after INSTALL_CHECK_DELAY, queues an install check for the
 * model's id on the same executor.
 */
package com.fn.adsdk.download;

import android.os.Handler;
import android.os.Looper;

import com.fn.adsdk.core.DownloadModelRegistry;
import com.fn.adsdk.entity.NativeDownloadModel;
import com.fn.adsdk.model.DownloadInfo;
import com.fn.adsdk.task.TaskExecutor;

/**
 * What follows a finished ad download: the file's MD5 is saved, and after a while the install
 * is checked for a takeover.
 */
public final class DownloadCompletionHandler {

    /**
     * 15 seconds, in milliseconds.
     */
    public static final long INSTALL_CHECK_DELAY = 15000L;

    private static final DownloadCompletionHandler INSTANCE = new DownloadCompletionHandler();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static DownloadCompletionHandler getInstance() {
        return INSTANCE;
    }

    public void onDownloadFinished(DownloadInfo info) {
        final NativeDownloadModel model = DownloadModelRegistry.getInstance().findByDownloadInfo(info);
        if (model == null) {
            return;
        }
        TaskExecutor.getInstance().execute(new Md5SaveTask(this, info.getTargetFilePath(), model));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TaskExecutor.getInstance().execute(new InstallFinishChecker(DownloadCompletionHandler.this, model.getId()));
            }
        }, INSTALL_CHECK_DELAY);
    }
}
