/*
 * Defines the download service's full set of operations. Each implementation supplies the core
 * task, segment, listener, notification and foreground calls. Default methods build the names used
 * across the Binder out of those core calls. Most defaults only forward, sometimes renaming or
 * dropping arguments, while a few read the DownloadInfo from getTask and change its status or byte
 * count directly. stopAll and setConfig bypass the implementation and use the info store and
 * default task config held by DownloadComponentManager.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;

import com.fn.adsdk.aidl.DownloadListener;
import com.fn.adsdk.aidl.ProgressListener;
import com.fn.adsdk.aidl.UriResolver;
import com.fn.adsdk.config.RunStatus;
import com.fn.adsdk.config.ThreadMode2;
import com.fn.adsdk.depend.TaskConfig;
import com.fn.adsdk.depend.TaskInfo;
import com.fn.adsdk.exception.DownloadException;
import com.fn.adsdk.model.ChunkInfo;
import com.fn.adsdk.model.DownloadChunk;
import com.fn.adsdk.model.DownloadInfo;

import java.util.Collections;
import java.util.List;

/**
 * The download service as the rest of the downloader sees it: tasks, chunks (segments), listeners,
 * notifications and the foreground state, in this process or behind the Binder.
 */
public interface IDownloadProxy {

    void removeAllTasks();

    List<DownloadInfo> getTasksByUrl(String url);

    boolean addTask(DownloadInfo downloadInfo);

    int generateTaskId(String url, String name);

    List<DownloadInfo> getTasksByName(String url);

    void removeTask(int id);

    void notifyDownloadStatus(int taskId, int progress);

    void updateTotalBytes(int id, long totalBytes);

    void saveSegments(int taskId, List<DownloadChunk> segments);

    void removeTasks(List<String> urls);

    DownloadInfo findTask(String url, String name);

    List<DownloadInfo> getTasksByGroup(String group);

    boolean isForeground();

    boolean isTaskCompleted(int taskId);

    TaskInfo getDownloadInfo(int id);

    List<DownloadInfo> getTasksByPath(String path);

    void restartTask(int taskId);

    boolean isProcessAlive();

    void clearSegments(int taskId);

    void cancelNotification(int taskId);

    void release();

    void deleteTask(int taskId);

    long getTotalBytes(int taskId);

    List<DownloadInfo> getTasksByPackage(String pkg);

    void updateSegmentRange(int taskId, int segmentIndex, int startOffset, int endOffset);

    void updateSegmentBytes(int taskId, int segmentIndex, int startOffset, long downloadedBytes);

    void updateSegmentOffset(int taskId, int segmentIndex, long offset);

    void saveDownloadConfig(int taskId, int index, DownloadListener listener, ThreadMode2 config, boolean hasConfig);

    void updateTaskConfig(int taskId, int index, DownloadListener listener, ThreadMode2 config, boolean flag1, boolean flag2);

    void showNotification(int taskId, Notification notification);

    void saveTaskInfo(int taskId, TaskInfo info);

    void saveSegmentList(int taskId, List<DownloadChunk> segments);

    void setTaskForeground(int taskId, boolean foreground);

    void registerListener(ProgressListener listener);

    void insertTaskRecord(DownloadInfo info);

    void startDownload(ChunkInfo chunkInfo);

    void deleteSegment(DownloadChunk chunk);

    void stopTasks(List<String> urls);

    void setForegroundMode(boolean enabled, boolean delay);

    boolean hasPendingTasks();

    TaskConfig getTaskConfig(int taskId);

    int getTaskStatus(int taskId);

    void resetCache();

    int getServiceStatus(int taskId);

    void setTaskPaused(int taskId, boolean paused);

    boolean isForegroundServiceActive();

    boolean isTaskRunning(int taskId);

    boolean isTaskPending(int id);

    DownloadInfo getTask(int id);

    List<DownloadChunk> getSegments(int id);

    void pauseTask(int id);

    void saveTaskRange(int taskId, int rangeStart, DownloadListener listener, ThreadMode2 mode, boolean flag);

    void setTaskFlag(int taskId, boolean flag);

    void startDownloadTask(ChunkInfo chunkInfo);

    boolean addTaskToCache(DownloadInfo info);

    boolean isTaskRecorded(int id);

    boolean resumeTask(int taskId);

    UriResolver getTaskHandler(int taskId);
    // The calls below are the ones DownloaderWrapper forwards from the Binder; each is made of
    // the calls above.

    default int queryTaskId(String url, String savePath) {
        // savePath goes in as the name argument of generateTaskId, so the id depends on the url
        // and the save path.
        return generateTaskId(url, savePath);
    }

    default void clearTasks() {
        removeAllTasks();
    }

    default void setTaskState(int downloadId, int state) {
        // Writes the status onto the object getTask returns and calls nothing else; an unknown id
        // (null info) does nothing.
        DownloadInfo info = getTask(downloadId);
        if (info != null) {
            info.setStatus(state);
        }
    }

    default void setDownloadedBytes(int downloadId, long bytes) {
        DownloadInfo info = getTask(downloadId);
        if (info != null) {
            // Same pattern as setTaskState: only the returned DownloadInfo's curBytes changes, and
            // an unknown id is ignored.
            info.setCurBytes(bytes);
        }
    }

    default void setChunks(int downloadId, List<DownloadChunk> chunks) {
        // Adds the list through saveSegmentList without clearing first; replaceChunks differs only
        // by calling clearSegments beforehand.
        saveSegmentList(downloadId, chunks);
    }

    default void replaceChunks(int downloadId, List<DownloadChunk> chunks) {
        clearSegments(downloadId);
        saveSegmentList(downloadId, chunks);
    }

    default void addTaskInfo(DownloadChunk chunk) {
        // Wraps the one chunk in an immutable single-element list under the chunk's own download
        // id; a null chunk throws NullPointerException at getDownloadId.
        saveSegments(chunk.getDownloadId(), Collections.singletonList(chunk));
    }

    default List<DownloadChunk> getChunks(int downloadId) {
        return getSegments(downloadId);
    }

    default void updateProgress(int downloadId, int chunkIndex, int offset, int speed) {
        // speed is dropped and the int offset widens to long, so updateProgress(7, 2, 4096, 300)
        // becomes updateSegmentOffset(7, 2, 4096L).
        updateSegmentOffset(downloadId, chunkIndex, offset);
    }

    default void updateSegment(int downloadId, int chunkIndex, int totalDownload, long segmentDownload) {
        // totalDownload lands in updateSegmentBytes's startOffset parameter and segmentDownload in
        // downloadedBytes.
        updateSegmentBytes(downloadId, chunkIndex, totalDownload, segmentDownload);
    }

    default void setNotifyEnabled(boolean enabled, boolean delay) {
        setForegroundMode(enabled, delay);
    }

    default void setNotification(int downloadId, Notification notification) {
        showNotification(downloadId, notification);
    }

    default DownloadInfo getTaskByUrlAndPath(String url, String savePath) {
        // savePath is passed as findTask's name argument, matching how queryTaskId builds ids.
        return findTask(url, savePath);
    }

    default List<DownloadInfo> findTasks(String packageName) {
        return getTasksByPackage(packageName);
    }

    default List<DownloadInfo> getTasksByDir(String saveDir) {
        return getTasksByPath(saveDir);
    }

    default boolean isIdle() {
        // isIdle and isEmpty both negate hasPendingTasks while hasActiveTasks returns it
        // unchanged, so the first two are always equal and always the opposite of the third.
        return !hasPendingTasks();
    }

    default boolean isEmpty() {
        return !hasPendingTasks();
    }

    default boolean hasActiveTasks() {
        return hasPendingTasks();
    }

    default boolean isRunning(int downloadId) {
        return isTaskRunning(downloadId);
    }

    default boolean isTaskSuccessful(int downloadId) {
        return isTaskCompleted(downloadId);
    }

    default boolean isTaskPaused(int downloadId) {
        DownloadInfo info = getTask(downloadId);
        // -2 is the status DownloadInfoStore.pause writes; a task getTask cannot find counts as
        // not paused.
        return info != null && info.getStatus() == -2;
    }

    default boolean isRetryable(int downloadId) {
        DownloadInfo info = getTask(downloadId);
        // -1 is the status reportError writes, so any task marked failed reads as retryable here.
        return info != null && info.getStatus() == -1;
    }

    default boolean containsTask(DownloadInfo info) {
        // A null info returns false without calling isTaskRecorded.
        return info != null && isTaskRecorded(info.getId());
    }

    default boolean isTaskEnabled(int downloadId) {
        return isTaskRecorded(downloadId);
    }

    default int getTaskState(int downloadId) {
        return getTaskStatus(downloadId);
    }

    default long getTotalLength(int downloadId) {
        return getTotalBytes(downloadId);
    }

    default void stopTask(int downloadId) {
        // stopTask and pauseTask are the same call; nothing is removed.
        pauseTask(downloadId);
    }

    /**
     * Pauses every task of the info store.
     */
    default void stopAll() {
        // The ids come from the shared info store, not from this proxy. getAllIds returns a fresh
        // list, so pauseTask may change the store without disturbing the loop.
        for (Integer id : DownloadComponentManager.getDownloadInfoStore().getAllIds()) {
            pauseTask(id);
        }
    }

    default void removeTaskRecord(int downloadId) {
        removeTask(downloadId);
    }

    default void removeTaskInfo(List<String> urls) {
        removeTasks(urls);
    }

    default void setSupportRange(int downloadId, boolean supportRange) {
        // The supportRange value is stored as the task's flag through setTaskFlag.
        setTaskFlag(downloadId, supportRange);
    }

    default void setNetworkAllowed(int downloadId, boolean allowed) {
        // The meaning flips: allowed false becomes setTaskPaused(id, true), and allowed true
        // becomes setTaskPaused(id, false).
        setTaskPaused(downloadId, !allowed);
    }

    default void setTaskSettings(int downloadId, TaskInfo info) {
        saveTaskInfo(downloadId, info);
    }

    default TaskConfig getTaskDetail(int downloadId) {
        return getTaskConfig(downloadId);
    }

    default void setCallback(ProgressListener listener) {
        registerListener(listener);
    }

    /**
     * The config becomes the default of the tasks that have none of their own.
     */
    default void setConfig(TaskConfig config) {
        if (config != null) {
            // Only threadCount, retryCount and chunked are copied onto the object
            // getDefaultTaskConfig returns; other fields of config are ignored, and a null config
            // changes nothing.
            TaskConfig defaults = DownloadComponentManager.getDefaultTaskConfig();
            defaults.threadCount = config.threadCount;
            defaults.retryCount = config.retryCount;
            defaults.chunked = config.chunked;
        }
    }

    /**
     * A failed chunk marks the download failed (-1).
     */
    default void reportError(int downloadId, int chunkIndex, DownloadException exception, RunStatus status, boolean enqueueNext) {
        // chunkIndex, exception, status and enqueueNext are not used; the only effect is status -1
        // on a known task.
        DownloadInfo info = getTask(downloadId);
        if (info != null) {
            info.setStatus(-1);
        }
    }

    default void reportErrorDetail(int downloadId, int chunkIndex, DownloadException exception, RunStatus status, boolean enqueueNext) {
        // Same effect as reportError; the extra name adds nothing.
        reportError(downloadId, chunkIndex, exception, status, enqueueNext);
    }

    default void reportErrorWithFlags(int downloadId, int chunkIndex, DownloadException exception, RunStatus status, boolean enqueueNext, boolean deleteCache) {
        // The status is marked first, then segments are cleared only when deleteCache is true, so
        // false keeps partial data for a resume.
        reportError(downloadId, chunkIndex, exception, status, enqueueNext);
        if (deleteCache) {
            clearSegments(downloadId);
        }
    }
}
