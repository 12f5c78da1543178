package com.ss.android.socialbase.downloader.downloader;

import com.fn.adsdk.aidl.ProgressListener;
import com.fn.adsdk.depend.TaskConfig;
import com.ss.android.socialbase.downloader.impls.DownloadCacheImpl;
import com.ss.android.socialbase.downloader.impls.DownloadIdGenerator;
import com.ss.android.socialbase.downloader.impls.DownloadInfoStore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The downloader's shared parts: the info store, the cache, the service handlers, the id
 * generator, the progress listeners and the default task config.
 */
public final class DownloadComponentManager {

    private static final DownloadInfoStore INFO_STORE = new DownloadInfoStore();
    private static final DownloadCache CACHE = new DownloadCache(new DownloadCacheImpl());
    private static final BaseDownloadServiceHandler SERVICE_HANDLER = new BaseDownloadServiceHandler();
    private static final DownloadIdGenerator ID_GENERATOR = new DownloadIdGenerator();
    private static final List<ProgressListener> PROGRESS_LISTENERS = new CopyOnWriteArrayList<>();
    private static final TaskConfig DEFAULT_CONFIG = new TaskConfig();

    private DownloadComponentManager() {
    }

    public static DownloadInfoStore getDownloadInfoStore() {
        return INFO_STORE;
    }

    public static DownloadCache getDownloadCache() {
        return CACHE;
    }

    public static DownloadServiceHandler getDownloadServiceHandler() {
        return SERVICE_HANDLER;
    }

    /**
     * The handler of the independent downloader process; this build runs downloads in the app
     * process, so it is the same handler.
     */
    public static DownloadServiceHandler getIndependentServiceHandler() {
        return SERVICE_HANDLER;
    }

    public static int getDownloadId(String url, String savePath) {
        return ID_GENERATOR.generateId(url, savePath);
    }

    public static List<ProgressListener> getProgressListeners() {
        return PROGRESS_LISTENERS;
    }

    public static void addProgressListener(ProgressListener listener) {
        if (listener != null && !PROGRESS_LISTENERS.contains(listener)) {
            PROGRESS_LISTENERS.add(listener);
        }
    }

    public static boolean isDownloaderProcessAlive() {
        return true;
    }

    public static TaskConfig getDefaultTaskConfig() {
        return DEFAULT_CONFIG;
    }
}
