/*
 * Exposes download-management operations over a remote binder stub and forwards them to a local
 * handler that the constructor creates once. Almost every method follows one pattern: it reads the
 * delegate field into a local and returns a neutral fallback if it is null. That fallback is 0,
 * 0L, false, null or simply returning. Otherwise the method passes the arguments straight through.
 * A few methods convert values at the process boundary with DownloadAdapter and StringCrypto. Two
 * methods, getStatus and setTaskEnabled, skip the delegate and call the DownloadProcessDispatcher
 * singleton instead. The class keeps no other state.
 */
package com.ss.android.socialbase.downloader.impls;

import android.app.Notification;

import com.fn.adsdk.aidl.NotificationClickCallback;
import com.fn.adsdk.aidl.RemoteBaseException;
import com.fn.adsdk.aidl.RemoteDownloadCallback;
import com.fn.adsdk.aidl.RemoteTaskDetail;
import com.fn.adsdk.aidl.RemoteTaskSettings;
import com.fn.adsdk.downloadbridge.DownloadAdapter;
import com.fn.adsdk.downloadbridge.StringCrypto;
import com.fn.adsdk.model.DownloadChunk;
import com.fn.adsdk.model.DownloadInfo;

import java.util.List;

/**
 * Remote service stub that forwards every call to a local download handler.
 */
public class DownloaderWrapper extends com.ss.android.socialbase.downloader.downloader.RemoteDownloadService.Stub {
    /**
     * Final handler that receives nearly every remote call. It is assigned only in the
     * constructor, so every method reads the same instance for the stub's whole lifetime.
     */
    public final com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate;

    /**
     * Builds the handler eagerly, so it exists before any binder call can reach this stub. The
     * constructor argument true is passed as is, and DownloadServiceWrapper decides what it means.
     */
    public DownloaderWrapper() {
        this.delegate = new DownloadServiceWrapper(true);
    }

    @Override
    public int queryTaskId(String downloadUrl, String savePath) {
        // Each forwarding method copies the field into a local first, so its null check and its
        // forwarded call use the same reference. If the handler is absent, the lookup yields 0
        // instead of a task id.
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        return delegate == null ? 0 : delegate.queryTaskId(downloadUrl, savePath);
    }

    @Override
    public List<DownloadInfo> getTasksByName(String name) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        // With no handler, this returns null and not an empty list, so remote callers must check
        // for null before iterating. The other list-returning lookups in this class fall back the
        // same way.
        return delegate == null ? null : delegate.getTasksByName(name);
    }

    @Override
    public void clearTasks() {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        // Void operations simply do nothing when no handler exists. The remote caller gets no
        // signal that the call was dropped.
        if (delegate == null) {
            return;
        }
        delegate.clearTasks();
    }

    @Override
    public void deleteTask(int deleteTask) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        delegate.deleteTask(deleteTask);
    }

    @Override
    public void setTaskState(int downloadId, int taskState) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        // The state value is an int passed unchanged. This stub does no range checking and leaves
        // validation to the handler.
        delegate.setTaskState(downloadId, taskState);
    }

    @Override
    public void setDownloadedBytes(int downloadId, long downloadedBytes) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        // Writes the byte count through to the handler. This stub does no checking against
        // getTotalLength, so any long value, including a negative one, reaches the handler.
        delegate.setDownloadedBytes(downloadId, downloadedBytes);
    }

    @Override
    public void setChunks(int downloadId, List<DownloadChunk> chunkList) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        // The chunk list is handed over as received from the binder call. replaceChunks further
        // down forwards the same argument types to a separately named handler method.
        delegate.setChunks(downloadId, chunkList);
    }

    @Override
    public void removeTasks(List<String> keyList) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        delegate.removeTasks(keyList);
    }

    @Override
    public void setNotifyEnabled(boolean enable) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        // The remote interface carries one flag, but the handler method takes two. The first
        // argument is fixed to true here, so remote callers control only the second one.
        delegate.setNotifyEnabled(true, enable);
    }

    @Override
    public boolean addTask(DownloadInfo downloadInfo) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            // Without a handler the task is reported as not added. A remote caller cannot tell
            // that case apart from a rejection by the handler.
            return false;
        }
        return delegate.addTask(downloadInfo);
    }

    @Override
    public DownloadInfo getTaskByUrlAndPath(String url, String savePath) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        return delegate == null ? null : delegate.getTaskByUrlAndPath(url, savePath);
    }

    @Override
    public List<DownloadInfo> getTasksByUrl(String url) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        return delegate == null ? null : delegate.getTasksByUrl(url);
    }

    @Override
    public boolean isIdle() {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        // Boolean queries use short-circuit evaluation, so they return false when no handler
        // exists. For example, with a null delegate, isIdle() returns false and never touches the
        // handler.
        return delegate != null && delegate.isIdle();
    }

    @Override
    public boolean isRunning(int downloadId) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        return delegate != null && delegate.isRunning(downloadId);
    }

    @Override
    public RemoteTaskSettings getDownloadInfo(int downloadId) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return null;
        }
        // Converts the handler's local task settings into the parcelable RemoteTaskSettings before
        // returning across the binder. setTaskSettings does the reverse conversion on the way in.
        return DownloadAdapter.toRemoteTaskSettings(delegate.getDownloadInfo(downloadId));
    }

    @Override
    public List<DownloadInfo> findTasks(String packageName) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        return delegate == null ? null : delegate.findTasks(packageName);
    }

    @Override
    public void pauseTask(int downloadId) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        delegate.pauseTask(downloadId);
    }

    @Override
    public boolean hasActiveTasks() {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        // Without a handler, this reports no active tasks. isIdle and isEmpty also return false in
        // that case, so the three answers are not complementary when the delegate is null.
        return delegate != null && delegate.hasActiveTasks();
    }

    @Override
    public void resumeTask(int downloadId) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        // Resuming is forwarded by id only. Any checks on whether the task is currently paused
        // happen inside the handler.
        delegate.resumeTask(downloadId);
    }

    @Override
    public boolean isTaskSuccessful(int downloadId) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        return delegate != null && delegate.isTaskSuccessful(downloadId);
    }

    @Override
    public void stopAll() {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        // Stops every task through the handler. stopTask below does the same for a single id.
        delegate.stopAll();
    }

    @Override
    public void stopTask(int downloadId) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        delegate.stopTask(downloadId);
    }

    @Override
    public long getTotalLength(int downloadId) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            // Total length falls back to 0L when no handler exists. For a real task, the value
            // comes unchanged from the handler.
            return 0L;
        }
        return delegate.getTotalLength(downloadId);
    }

    @Override
    public List<DownloadInfo> getTasksByDir(String saveDir) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        return delegate == null ? null : delegate.getTasksByDir(saveDir);
    }

    @Override
    public void updateProgress(int downloadId, int chunkIndex, int processOffset, int speed) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        // Progress reports pass through without conversion. The chunk index, offset and speed
        // reach the handler as the same ints the remote side sent.
        delegate.updateProgress(downloadId, chunkIndex, processOffset, speed);
    }

    @Override
    public void updateSegment(int downloadId, int chunkIndex, int totalDownload, long segmentDownload) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        // The two progress figures have different widths: totalDownload is an int and
        // segmentDownload is a long. Both are forwarded with the types they have.
        delegate.updateSegment(downloadId, chunkIndex, totalDownload, segmentDownload);
    }

    @Override
    public void updateSegmentOffset(int downloadId, int chunkIndex, long projectOffset) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        // The offset is a long and is forwarded unchanged for the given chunk of the given task.
        delegate.updateSegmentOffset(downloadId, chunkIndex, projectOffset);
    }

    @Override
    public void reportError(int downloadId, int chunkIndex, RemoteBaseException baseException, int status, boolean enqueueNext) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        // Both the exception and the status are translated before forwarding. DownloadAdapter
        // turns the parcelable RemoteBaseException into the handler's exception type, and
        // StringCrypto.toStatus maps the raw int status. reportErrorWithFlags and
        // reportErrorDetail use the same two conversions.
        delegate.reportError(downloadId, chunkIndex, DownloadAdapter.fromRemoteException(baseException), StringCrypto.toStatus(status), enqueueNext);
    }

    @Override
    public void reportErrorWithFlags(int downloadId, int chunkIndex, RemoteBaseException baseException, int status, boolean enqueueNext, boolean deleteCache) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        // Same conversions as reportError. The only difference is the extra deleteCache flag,
        // which is passed on to the handler unchanged.
        delegate.reportErrorWithFlags(downloadId, chunkIndex, DownloadAdapter.fromRemoteException(baseException), StringCrypto.toStatus(status), enqueueNext, deleteCache);
    }

    @Override
    public void setNotification(int downloadId, Notification notification) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        // The Notification object is forwarded as received from the binder call, keyed by download
        // id.
        delegate.setNotification(downloadId, notification);
    }

    @Override
    public void setTaskSettings(int downloadId, RemoteTaskSettings info) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        // Inbound conversion: the parcelable settings are turned into the handler's local form
        // before they are stored for the task.
        delegate.setTaskSettings(downloadId, DownloadAdapter.fromRemoteTaskSettings(info));
    }

    @Override
    public void replaceChunks(int downloadId, List<DownloadChunk> chunkList) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        delegate.replaceChunks(downloadId, chunkList);
    }

    @Override
    public void setSupportRange(int downloadId, boolean supportRange) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        delegate.setSupportRange(downloadId, supportRange);
    }

    @Override
    public void setCallback(RemoteDownloadCallback IDownloadCallback) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        // The remote callback is wrapped by DownloadAdapter so the handler can call it through its
        // local callback type.
        delegate.setCallback(DownloadAdapter.fromRemoteCallback(IDownloadCallback));
    }

    @Override
    public void setConfig(com.fn.adsdk.model.DownloadConfig IDownloadConfig) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        // The parcelable config model is converted into the handler's config type before it is
        // applied.
        delegate.setConfig(DownloadAdapter.fromDownloadConfig(IDownloadConfig));
    }

    @Override
    public void addTaskInfo(DownloadChunk taskInfo) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        // A single chunk object is forwarded as received. It is added under whatever key the
        // handler derives from it.
        delegate.addTaskInfo(taskInfo);
    }

    @Override
    public void removeTaskInfo(List<String> keyList) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        // The key list is forwarded as received. How keys that are absent or duplicated are
        // treated is decided by the handler.
        delegate.removeTaskInfo(keyList);
    }

    @Override
    public boolean containsTask(DownloadInfo info) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        return delegate != null && delegate.containsTask(info);
    }

    @Override
    public boolean isEmpty() {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        // Returns false when no handler exists, so an absent handler is reported as not empty.
        return delegate != null && delegate.isEmpty();
    }

    @Override
    public NotificationClickCallback getTaskStatus(int taskId) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return null;
        }
        // The handler's status result is converted to a NotificationClickCallback for the remote
        // side. A missing handler yields null without calling the adapter.
        return DownloadAdapter.toNotificationClickCallback(delegate.getTaskStatus(taskId));
    }

    @Override
    public int getTaskState(int downloadId) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return 0;
        }
        return delegate.getTaskState(downloadId);
    }

    @Override
    public int getStatus(int downloadId) {
        // Unlike most methods, this one skips the delegate field and asks the
        // DownloadProcessDispatcher singleton directly. It has no null fallback, and whatever
        // getInstance returns is used as is.
        return com.ss.android.socialbase.downloader.downloader.DownloadProcessDispatcher.getInstance().getStatus(downloadId);
    }

    @Override
    public void setResumable(int taskId, boolean resumable) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        // Forwards to the handler's setSupportRange, the same method the remote setSupportRange
        // call reaches. Both remote entry points therefore end at one handler method.
        delegate.setSupportRange(taskId, resumable);
    }

    @Override
    public boolean isTaskPaused(int downloadId) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        return delegate != null && delegate.isTaskPaused(downloadId);
    }

    @Override
    public boolean isRetryable(int downloadId) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        // Returns false when no handler exists, so a task is then reported as not retryable.
        return delegate != null && delegate.isRetryable(downloadId);
    }

    @Override
    public DownloadInfo getTask(int downloadId) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return null;
        }
        // Returns the handler's local DownloadInfo unchanged. Unlike getDownloadInfo, it does no
        // adapter conversion.
        return delegate.getTask(downloadId);
    }

    @Override
    public List<DownloadChunk> getChunks(int downloadId) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return null;
        }
        return delegate.getChunks(downloadId);
    }

    @Override
    public List<DownloadInfo> getTasksByPath(String savePath) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return null;
        }
        // A path lookup with the same null fallback as getTasksByDir and the other list queries.
        return delegate.getTasksByPath(savePath);
    }

    @Override
    public void restartTask(int downloadId) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        // Restarting is forwarded by id. Any required prior state is enforced inside the handler,
        // not here.
        delegate.restartTask(downloadId);
    }

    @Override
    public void reportErrorDetail(int downloadId, int chunkIndex, RemoteBaseException baseException, int status, boolean enqueueNext) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        // Uses the same exception and status conversions as reportError, then forwards to the
        // handler's separate detail-reporting method.
        delegate.reportErrorDetail(downloadId, chunkIndex, DownloadAdapter.fromRemoteException(baseException), StringCrypto.toStatus(status), enqueueNext);
    }

    @Override
    public void setNetworkAllowed(int taskId, boolean allowed) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        // The network permission flag is stored through the handler for the given task id.
        delegate.setNetworkAllowed(taskId, allowed);
    }

    @Override
    public void setTaskEnabled(int taskId, boolean enabled) {
        // Writes go through the DownloadProcessDispatcher singleton, while isTaskEnabled below
        // reads from the delegate. The set and the query for this flag therefore take different
        // paths.
        com.ss.android.socialbase.downloader.downloader.DownloadProcessDispatcher.getInstance().setTaskEnabled(taskId, enabled);
    }

    @Override
    public boolean isTaskEnabled(int taskId) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        // Reads the enabled flag from the handler and returns false when the handler is absent.
        return delegate != null && delegate.isTaskEnabled(taskId);
    }

    @Override
    public void removeTaskRecord(int downloadId) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        // Removes the stored record for the id through the handler. It does nothing if there is no
        // handler.
        delegate.removeTaskRecord(downloadId);
    }

    @Override
    public RemoteTaskDetail getTaskDetail(int downloadId) {
        com.ss.android.socialbase.downloader.downloader.IDownloadProxy delegate = this.delegate;
        if (delegate == null) {
            return null;
        }
        // The handler's task detail is converted to the parcelable RemoteTaskDetail before
        // returning, with null returned when no handler exists.
        return DownloadAdapter.toRemoteTaskDetail(delegate.getTaskDetail(downloadId));
    }
}
