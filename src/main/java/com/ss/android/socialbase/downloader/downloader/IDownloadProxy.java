package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;

import com.fn.adsdk.aidl.DownloadListener;
import com.fn.adsdk.aidl.ProgressListener;
import com.fn.adsdk.aidl.UriResolver;
import com.fn.adsdk.config.ThreadMode2;
import com.fn.adsdk.depend.TaskConfig;
import com.fn.adsdk.depend.TaskInfo;
import com.fn.adsdk.model.ChunkInfo;
import com.fn.adsdk.model.DownloadChunk;
import com.fn.adsdk.model.DownloadInfo;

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
}
