/*
 * Declares the cross-process face of the download service as a Binder IInterface, and every call
 * may throw RemoteException. Several calls take Binder-friendly types where IDownloadProxy uses
 * in-process ones, such as RemoteBaseException with an int status, RemoteTaskSettings,
 * RemoteDownloadCallback and a DownloadConfig. Whatever answers these calls has to convert between
 * the two sets. The nested Stub attaches itself under DESCRIPTOR so that asInterface can hand the
 * same object back to code in its own process.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.fn.adsdk.aidl.NotificationClickCallback;
import com.fn.adsdk.aidl.RemoteBaseException;
import com.fn.adsdk.aidl.RemoteDownloadCallback;
import com.fn.adsdk.aidl.RemoteTaskDetail;
import com.fn.adsdk.aidl.RemoteTaskSettings;
import com.fn.adsdk.model.DownloadChunk;
import com.fn.adsdk.model.DownloadInfo;

import java.util.List;

/**
 * The download service across processes: the calls DownloaderWrapper answers for the downloader
 * process.
 */
public interface RemoteDownloadService extends IInterface {

    int queryTaskId(String downloadUrl, String savePath) throws RemoteException;

    List<DownloadInfo> getTasksByName(String name) throws RemoteException;

    void clearTasks() throws RemoteException;

    void deleteTask(int deleteTask) throws RemoteException;

    void setTaskState(int downloadId, int taskState) throws RemoteException;

    void setDownloadedBytes(int downloadId, long downloadedBytes) throws RemoteException;

    void setChunks(int downloadId, List<DownloadChunk> chunkList) throws RemoteException;

    void removeTasks(List<String> keyList) throws RemoteException;

    /**
     * Takes one boolean, while IDownloadProxy's setNotifyEnabled takes two (enabled and delay), so
     * the answering side must supply the second.
     */
    void setNotifyEnabled(boolean enable) throws RemoteException;

    boolean addTask(DownloadInfo downloadInfo) throws RemoteException;

    DownloadInfo getTaskByUrlAndPath(String url, String savePath) throws RemoteException;

    List<DownloadInfo> getTasksByUrl(String url) throws RemoteException;

    boolean isIdle() throws RemoteException;

    boolean isRunning(int downloadId) throws RemoteException;

    RemoteTaskSettings getDownloadInfo(int downloadId) throws RemoteException;

    List<DownloadInfo> findTasks(String packageName) throws RemoteException;

    void pauseTask(int downloadId) throws RemoteException;

    boolean hasActiveTasks() throws RemoteException;

    void resumeTask(int downloadId) throws RemoteException;

    boolean isTaskSuccessful(int downloadId) throws RemoteException;

    void stopAll() throws RemoteException;

    void stopTask(int downloadId) throws RemoteException;

    long getTotalLength(int downloadId) throws RemoteException;

    List<DownloadInfo> getTasksByDir(String saveDir) throws RemoteException;

    void updateProgress(int downloadId, int chunkIndex, int processOffset, int speed) throws RemoteException;

    void updateSegment(int downloadId, int chunkIndex, int totalDownload, long segmentDownload) throws RemoteException;

    void updateSegmentOffset(int downloadId, int chunkIndex, long projectOffset) throws RemoteException;

    /**
     * status is a plain int here; IDownloadProxy's reportError expects a RunStatus and a
     * DownloadException instead.
     */
    void reportError(int downloadId, int chunkIndex, RemoteBaseException baseException, int status, boolean enqueueNext) throws RemoteException;

    void reportErrorWithFlags(int downloadId, int chunkIndex, RemoteBaseException baseException, int status, boolean enqueueNext, boolean deleteCache) throws RemoteException;

    void setNotification(int downloadId, Notification notification) throws RemoteException;

    void setTaskSettings(int downloadId, RemoteTaskSettings info) throws RemoteException;

    void replaceChunks(int downloadId, List<DownloadChunk> chunkList) throws RemoteException;

    void setSupportRange(int downloadId, boolean supportRange) throws RemoteException;

    void setCallback(RemoteDownloadCallback IDownloadCallback) throws RemoteException;

    void setConfig(com.fn.adsdk.model.DownloadConfig IDownloadConfig) throws RemoteException;

    void addTaskInfo(DownloadChunk taskInfo) throws RemoteException;

    void removeTaskInfo(List<String> keyList) throws RemoteException;

    boolean containsTask(DownloadInfo info) throws RemoteException;

    boolean isEmpty() throws RemoteException;

    /**
     * Returns a NotificationClickCallback, while getTaskState and getStatus below return an int.
     */
    NotificationClickCallback getTaskStatus(int taskId) throws RemoteException;

    int getTaskState(int downloadId) throws RemoteException;

    int getStatus(int downloadId) throws RemoteException;

    void setResumable(int taskId, boolean resumable) throws RemoteException;

    boolean isTaskPaused(int downloadId) throws RemoteException;

    boolean isRetryable(int downloadId) throws RemoteException;

    DownloadInfo getTask(int downloadId) throws RemoteException;

    List<DownloadChunk> getChunks(int downloadId) throws RemoteException;

    List<DownloadInfo> getTasksByPath(String savePath) throws RemoteException;

    void restartTask(int downloadId) throws RemoteException;

    void reportErrorDetail(int downloadId, int chunkIndex, RemoteBaseException baseException, int status, boolean enqueueNext) throws RemoteException;

    void setNetworkAllowed(int taskId, boolean allowed) throws RemoteException;

    void setTaskEnabled(int taskId, boolean enabled) throws RemoteException;

    boolean isTaskEnabled(int taskId) throws RemoteException;

    void removeTaskRecord(int downloadId) throws RemoteException;

    RemoteTaskDetail getTaskDetail(int downloadId) throws RemoteException;

    /**
     * Local side: a Binder that answers for itself in this process.
     */
    abstract class Stub extends Binder implements RemoteDownloadService {

        /**
         * The interface token under which attachInterface registers the Stub; queryLocalInterface
         * only matches when both use this exact string.
         */
        public static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.downloader.RemoteDownloadService";

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on it returns the
            // object itself.
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteDownloadService asInterface(IBinder binder) {
            // A null binder gives null without any lookup.
            if (binder == null) {
                return null;
            }
            // queryLocalInterface finds an object only for a binder living in the calling process.
            // A binder from another process yields null here, and asInterface then returns null
            // because no proxy is built.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteDownloadService ? (RemoteDownloadService) local : null;
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own Binder, so asBinder hands back this object.
            return this;
        }
    }
}
