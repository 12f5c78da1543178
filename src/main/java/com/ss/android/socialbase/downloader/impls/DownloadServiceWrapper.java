/*
 * Implements the download proxy inside the current process by forwarding each call to one of three
 * components taken from DownloadComponentManager at construction. The info store holds task
 * records, state flags, configs and handlers. The cache holds chunk segments and answers the
 * group, path, package and pending queries. The service handler starts downloads and drives
 * notifications and foreground mode. The constructor flag picks the shared or the independent
 * service handler, and the service_alive feature flag is read once there. Most methods skip a null
 * component and answer null, false or 0, but several segment and cache methods use
 * downloadDispatcher without that check.
 */
package com.ss.android.socialbase.downloader.impls;

import android.app.Notification;
import android.text.TextUtils;

import com.fn.adsdk.settings.FeatureFlags;
import com.fn.adsdk.monitor.ErrorReporter;
import com.fn.adsdk.config.ThreadMode2;
import com.fn.adsdk.exception.DownloadException;
import com.fn.adsdk.aidl.DownloadListener;
import com.fn.adsdk.aidl.ProgressListener;
import com.fn.adsdk.depend.TaskConfig;
import com.fn.adsdk.depend.TaskInfo;
import com.fn.adsdk.aidl.UriResolver;
import com.fn.adsdk.downloadbridge.StringCrypto;
import com.fn.adsdk.model.ChunkInfo;
import com.fn.adsdk.model.DownloadChunk;
import com.fn.adsdk.model.DownloadInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownloadServiceWrapper implements com.ss.android.socialbase.downloader.downloader.IDownloadProxy {
    /**
     * May be null; every method that touches it checks first and falls back to null, false, 0 or
     * doing nothing.
     */
    public final DownloadInfoStore downloadInfoStore;
    /**
     * Only getTotalBytes and the group, path and package lookups check this for null before use.
     */
    public final com.ss.android.socialbase.downloader.downloader.DownloadCache downloadDispatcher;
    /**
     * Fixed at construction from the "service_alive" feature flag (default false), so later flag
     * changes are not seen by this instance; it gates isForegroundServiceActive.
     */
    public final boolean serviceAlive;
    /**
     * Either the shared or the independent handler, depending on the constructor argument; the
     * notification and foreground methods cast it to BaseDownloadServiceHandler.
     */
    public final com.ss.android.socialbase.downloader.downloader.DownloadServiceHandler serviceHandler;

    /**
     * Removes the ids from getAllIds one at a time through the store's remove; a missing store or
     * a null id list makes this a no-op.
     */
    @Override
    public void removeAllTasks() {
        if (downloadInfoStore != null) {
            List<Integer> ids = downloadInfoStore.getAllIds();
            if (ids != null) {
                for (Iterator i = ids.iterator();  i.hasNext();) {
                    int taskId = ((Integer)i.next()).intValue();
                    downloadInfoStore.remove(taskId);
                }

            }
        }
    }

    /**
     * Returns null when the store is missing or url is empty, otherwise a new list, possibly
     * empty, of the records whose getUrl equals url exactly, in getAllIds order; ids with no
     * record are skipped.
     */
    @Override
    public List<DownloadInfo> getTasksByUrl(String url) {
        List<DownloadInfo> result = null;
        if (downloadInfoStore != null && !TextUtils.isEmpty(url)) {
            result = new ArrayList<>();
            Iterator i = downloadInfoStore.getAllIds().iterator();
            do {
                if (!i.hasNext()) {
                    break;
                }
                int id = ((Integer)i.next()).intValue();
                DownloadInfo info = downloadInfoStore.getById(id);
                if (info != null && url.equals(info.getUrl())) {
                    result.add(info);
                }
            } while (true);
        }
        return result;
    }

    /**
     * Stores nothing itself: only when StringCrypto.verify accepts the status, save path and file
     * name is the task marked paused (setTaskPaused) or suspended in the store, and that same
     * verdict is returned; null input gives false.
     */
    @Override
    public boolean addTask(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return false;
        }
        boolean verified = StringCrypto.verify(downloadInfo.getStatus(), downloadInfo.getSavePath(), downloadInfo.getFileName());
        if (verified) {
            // 33554432 (0x2000000) selects which pause path is used
            if (com.ss.android.socialbase.appdownloader.AppDownloadUtils.isFlagSet(33554432))
                setTaskPaused(downloadInfo.getId(), true);
            else
            if (downloadInfoStore != null)
                downloadInfoStore.setSuspended(downloadInfo.getId(), true);
        }
        return verified;
    }

    /**
     * Uses the shared service handler rather than the independent one.
     */
    public DownloadServiceWrapper() {
        this(false);
    }

    public DownloadServiceWrapper(boolean multiProcess) {
        downloadInfoStore = com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.getDownloadInfoStore();
        downloadDispatcher = com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.getDownloadCache();
        com.ss.android.socialbase.downloader.downloader.DownloadServiceHandler handler;
        // false takes getDownloadServiceHandler, true takes getIndependentServiceHandler.
        if (!multiProcess)
            handler = com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.getDownloadServiceHandler();
        else
            handler = com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.getIndependentServiceHandler();
        serviceHandler = handler;
        boolean aliveEnabled = FeatureFlags.getInstance().getBoolean("service_alive", false);
        serviceAlive = aliveEnabled;
    }

    /**
     * Uses the same DownloadComponentManager.getDownloadId as findTask, so an id generated here
     * for a url and name is the one findTask looks up.
     */
    @Override
    public int generateTaskId(String url, String name) {
        return com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.getDownloadId(url, name);
    }

    @Override
    public List<DownloadInfo> getTasksByName(String url) {
        if (downloadInfoStore != null)
            return downloadInfoStore.getByName(url);
        else
            return null;
    }

    @Override
    public void removeTask(int id) {
        if (downloadInfoStore != null)
            downloadInfoStore.remove(id);
    }

    /**
     * Each non-null listener gets onProgress with progress first and taskId second, the reverse of
     * this method's parameter order; a null listener list means nobody is told.
     */
    @Override
    public void notifyDownloadStatus(int taskId, int progress) {
        if (com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.getProgressListeners() != null) {
            for (ProgressListener listener : com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.getProgressListeners()) {
                if (listener != null)
                    listener.onProgress(progress, taskId);
            }
        }
    }

    @Override
    public void updateTotalBytes(int id, long totalBytes) {
        if (downloadInfoStore != null)
            downloadInfoStore.setTotalBytes(id, totalBytes);
    }

    @Override
    public void saveSegments(int taskId, List<DownloadChunk> segments) {
        downloadDispatcher.saveSegments(taskId, segments);
    }

    @Override
    public void removeTasks(List<String> urls) {
        if (downloadInfoStore != null)
            downloadInfoStore.removeAll(urls);
    }

    /**
     * Recomputes the id from url and name and reads the store by it, so this returns null when the
     * store is missing or no record has that id.
     */
    @Override
    public DownloadInfo findTask(String url, String name) {
        int taskId = com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.getDownloadId(url, name);
        return getTask(taskId);
    }

    @Override
    public List<DownloadInfo> getTasksByGroup(String group) {
        if (downloadDispatcher != null)
            return downloadDispatcher.getTasksByGroup(group);
        else
            return null;
    }

    @Override
    public boolean isForeground() {
        if (serviceHandler != null) {
            // The handler must be a BaseDownloadServiceHandler, or this cast throws
            // ClassCastException. The same holds in showNotification, cancelNotification,
            // setForegroundMode and isForegroundServiceActive.
            com.ss.android.socialbase.downloader.downloader.BaseDownloadServiceHandler downloadServiceWrapper = (com.ss.android.socialbase.downloader.downloader.BaseDownloadServiceHandler)serviceHandler;
            return downloadServiceWrapper.isServiceForeground();
        } else {
            return false;
        }
    }

    @Override
    public boolean isTaskCompleted(int taskId) {
        if (downloadInfoStore != null)
            return downloadInfoStore.isCompleted(taskId);
        else
            return false;
    }

    @Override
    public TaskInfo getDownloadInfo(int id) {
        if (downloadInfoStore != null)
            return downloadInfoStore.getInfo(id);
        else
            return null;
    }

    @Override
    public List<DownloadInfo> getTasksByPath(String path) {
        if (downloadDispatcher != null)
            return downloadDispatcher.getTasksByPath(path);
        else
            return null;
    }

    @Override
    public void restartTask(int taskId) {
        if (downloadInfoStore != null)
            downloadInfoStore.restart(taskId);
    }

    @Override
    public boolean isProcessAlive() {
        return com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.isDownloaderProcessAlive();
    }

    @Override
    public void clearSegments(int taskId) {
        downloadDispatcher.clearSegments(taskId);
    }

    @Override
    public void cancelNotification(int taskId) {
        if (serviceHandler != null) {
            com.ss.android.socialbase.downloader.downloader.BaseDownloadServiceHandler notificationHandler = (com.ss.android.socialbase.downloader.downloader.BaseDownloadServiceHandler)serviceHandler;
            notificationHandler.cancelNotification(taskId);
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void deleteTask(int taskId) {
        if (downloadInfoStore != null)
            downloadInfoStore.delete(taskId);
    }

    /**
     * Returns 0 when the cache or the record is missing. Example: chunkCount 3 with 3 cached
     * chunks gives StringCrypto.sumChunkBytes of them, with only 2 cached it gives 0, and
     * chunkCount 1 or 0 gives the record's own getTotalBytes.
     */
    @Override
    public long getTotalBytes(int taskId) {
        if (downloadDispatcher != null) {
            DownloadInfo info = downloadDispatcher.getDownloadInfo(taskId);
            if (info == null) {
                return 0L;
            }
            int chunkCount = info.getChunkCount();
            if (chunkCount > 1) {
                // Multi-chunk downloads only count when every chunk is present
                List<DownloadChunk> chunks = downloadDispatcher.getSegments(taskId);
                if (chunks != null && chunks.size() == chunkCount)
                    return StringCrypto.sumChunkBytes(chunks);
                else
                    return 0L;
            } else {
                return info.getTotalBytes();
            }
        } else {
            return 0L;
        }
    }

    @Override
    public List<DownloadInfo> getTasksByPackage(String pkg) {
        if (downloadDispatcher != null)
            return downloadDispatcher.getTasksByPackage(pkg);
        else
            return null;
    }

    @Override
    public void updateSegmentRange(int taskId, int segmentIndex, int startOffset, int endOffset) {
        downloadDispatcher.updateSegmentRange(taskId, segmentIndex, startOffset, endOffset);
    }

    @Override
    public void updateSegmentBytes(int taskId, int segmentIndex, int startOffset, long downloadedBytes) {
        downloadDispatcher.updateSegmentBytes(taskId, segmentIndex, startOffset, downloadedBytes);
    }

    @Override
    public void updateSegmentOffset(int taskId, int segmentIndex, long offset) {
        downloadDispatcher.updateSegmentOffset(taskId, segmentIndex, offset);
    }

    @Override
    public void saveDownloadConfig(int taskId, int index, DownloadListener listener, ThreadMode2 config, boolean hasConfig) {
        if (downloadInfoStore != null)
            downloadInfoStore.saveConfig(taskId, index, listener, config, hasConfig);
    }

    @Override
    public void updateTaskConfig(int taskId, int index, DownloadListener listener, ThreadMode2 config, boolean flag1, boolean flag2) {
        if (downloadInfoStore != null)
            downloadInfoStore.updateConfig(taskId, index, listener, config, flag1, flag2);
    }

    @Override
    public void showNotification(int taskId, Notification notification) {
        if (serviceHandler != null) {
            com.ss.android.socialbase.downloader.downloader.BaseDownloadServiceHandler notificationHandler = (com.ss.android.socialbase.downloader.downloader.BaseDownloadServiceHandler)serviceHandler;
            notificationHandler.showNotification(taskId, notification);
        }
    }

    @Override
    public void saveTaskInfo(int taskId, TaskInfo info) {
        if (downloadInfoStore != null)
            downloadInfoStore.saveInfo(taskId, info);
    }

    @Override
    public void saveSegmentList(int taskId, List<DownloadChunk> segments) {
        downloadDispatcher.saveSegmentList(taskId, segments);
    }

    /**
     * Goes through the DownloadProcessDispatcher singleton, not through this wrapper's service
     * handler.
     */
    @Override
    public void setTaskForeground(int taskId, boolean foreground) {
        com.ss.android.socialbase.downloader.downloader.DownloadProcessDispatcher dispatcher = com.ss.android.socialbase.downloader.downloader.DownloadProcessDispatcher.getInstance();
        dispatcher.setTaskForeground(taskId, foreground);
    }

    /**
     * Listeners are registered with DownloadComponentManager, the same class notifyDownloadStatus
     * reads its listeners from.
     */
    @Override
    public void registerListener(ProgressListener listener) {
        com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.addProgressListener(listener);
    }

    @Override
    public void insertTaskRecord(DownloadInfo info) {
        downloadDispatcher.insertTaskRecord(info);
    }

    /**
     * Without a handler the request is dropped silently, unlike startDownloadTask, which reports
     * an error in that case.
     */
    @Override
    public void startDownload(ChunkInfo chunkInfo) {
        if (serviceHandler != null)
            serviceHandler.startDownload(chunkInfo);
    }

    @Override
    public void deleteSegment(DownloadChunk chunk) {
        downloadDispatcher.deleteSegment(chunk);
    }

    @Override
    public void stopTasks(List<String> urls) {
        if (downloadInfoStore != null)
            downloadInfoStore.stopAll(urls);
    }

    @Override
    public void setForegroundMode(boolean enabled, boolean delay) {
        if (serviceHandler != null) {
            com.ss.android.socialbase.downloader.downloader.BaseDownloadServiceHandler notificationHandler = (com.ss.android.socialbase.downloader.downloader.BaseDownloadServiceHandler)serviceHandler;
            notificationHandler.setForegroundMode(delay);
        }
    }

    @Override
    public boolean hasPendingTasks() {
        return downloadDispatcher.hasPendingTasks();
    }

    /**
     * A config from the store wins; when the store is missing or has none for this task, the
     * DownloadComponentManager default is returned instead.
     */
    @Override
    public TaskConfig getTaskConfig(int taskId) {
        TaskConfig config = null;
        if (downloadInfoStore != null)
            config = downloadInfoStore.getConfig(taskId);
        if (config == null)
            config = com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.getDefaultTaskConfig();
        return config;
    }

    /**
     * Yields 0 both when the store or record is missing and when the record's status is 0, so
     * callers cannot tell these cases apart from the result.
     */
    @Override
    public int getTaskStatus(int taskId) {
        if (downloadInfoStore == null) {
            return 0;
        } else {
            DownloadInfo info = downloadInfoStore.getById(taskId);
            return info != null ? info.getStatus() : 0;
        }
    }

    @Override
    public void resetCache() {
        downloadDispatcher.resetCache();
    }

    /**
     * Answered by the DownloadProcessDispatcher singleton rather than by the info store.
     */
    @Override
    public int getServiceStatus(int taskId) {
        com.ss.android.socialbase.downloader.downloader.DownloadProcessDispatcher dispatcher = com.ss.android.socialbase.downloader.downloader.DownloadProcessDispatcher.getInstance();
        return dispatcher.getServiceStatus(taskId);
    }

    @Override
    public void setTaskPaused(int taskId, boolean paused) {
        if (downloadInfoStore != null)
            downloadInfoStore.setPaused(taskId, paused);
    }

    /**
     * Both the service_alive flag and the handler's isServiceAlive must be true; a false flag
     * returns before the handler is cast.
     */
    @Override
    public boolean isForegroundServiceActive() {
        if (!serviceAlive)
            return false;
        if (serviceHandler != null) {
            com.ss.android.socialbase.downloader.downloader.BaseDownloadServiceHandler notificationHandler = (com.ss.android.socialbase.downloader.downloader.BaseDownloadServiceHandler)serviceHandler;
            return notificationHandler.isServiceAlive();
        } else {
            return false;
        }
    }

    @Override
    public boolean isTaskRunning(int taskId) {
        if (downloadInfoStore != null)
            return downloadInfoStore.isRunning(taskId);
        else
            return false;
    }

    @Override
    public boolean isTaskPending(int id) {
        return downloadDispatcher.isTaskPending(id);
    }

    @Override
    public DownloadInfo getTask(int id) {
        if (downloadInfoStore != null)
            return downloadInfoStore.getById(id);
        else
            return null;
    }

    @Override
    public List<DownloadChunk> getSegments(int id) {
        return downloadDispatcher.getSegments(id);
    }

    @Override
    public void pauseTask(int id) {
        if (downloadInfoStore != null)
            downloadInfoStore.pause(id);
    }

    @Override
    public void saveTaskRange(int taskId, int rangeStart, DownloadListener listener, ThreadMode2 mode, boolean flag) {
        if (downloadInfoStore != null)
            downloadInfoStore.saveRange(taskId, rangeStart, listener, mode, flag);
    }

    @Override
    public void setTaskFlag(int taskId, boolean flag) {
        if (downloadInfoStore != null)
            downloadInfoStore.setFlag(taskId, flag);
    }

    /**
     * With a handler the request is forwarded and nothing else happens. Without one, nothing
     * starts: a non-null chunkInfo is reported to ErrorReporter with its url, its record and that
     * record's status (0 when the record is null), while a null chunkInfo is ignored.
     */
    @Override
    public void startDownloadTask(ChunkInfo chunkInfo) {
        if (serviceHandler != null) {
            serviceHandler.startDownloadTask(chunkInfo);
            return;
        }
        if (chunkInfo != null) {
            String url = chunkInfo.getUrl();
            DownloadInfo downloadInfo = chunkInfo.getDownloadInfo();
            DownloadException exception = new DownloadException(1003, "downloadServiceHandler is null");
            int status = 0;
            if (chunkInfo.getDownloadInfo() != null)
                status = chunkInfo.getDownloadInfo().getStatus();
            ErrorReporter.reportError(url, downloadInfo, exception, status);
        }
    }

    @Override
    public boolean addTaskToCache(DownloadInfo info) {
        return downloadDispatcher.addTaskToCache(info);
    }

    @Override
    public boolean isTaskRecorded(int id) {
        return downloadDispatcher.isTaskRecorded(id);
    }

    @Override
    public boolean resumeTask(int taskId) {
        if (downloadInfoStore != null)
            return downloadInfoStore.resume(taskId);
        else
            return false;
    }

    /**
     * Null when the store is missing or it has no handler for this task.
     */
    @Override
    public UriResolver getTaskHandler(int taskId) {
        UriResolver handler;
        if (downloadInfoStore != null)
            handler = downloadInfoStore.getHandler(taskId);
        else
            handler = null;
        return handler;
    }
}
