/*
 * Converts the download SDK's local callback and model types to and from their binder (AIDL)
 * counterparts so a download task can cross a process boundary. wrapDownloadTask exposes a local
 * ChunkInfo as a remote DownloadTask and hands out a fresh binder wrapper for a service on every
 * call. buildTask goes the other way: it rebuilds a ChunkInfo from a remote DownloadTask, wraps
 * each service back in a local adapter and attaches the listeners of each ThreadMode2. Wrappers
 * that call the remote side catch RemoteException, log it and fall back to null, false or nothing,
 * while binder stubs let delegate exceptions reach the remote caller.
 */
package com.fn.adsdk.downloadbridge;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;

import com.fn.adsdk.aidl.Cancelable;
import com.fn.adsdk.aidl.CancelableService;
import com.fn.adsdk.aidl.ChunkProvider;
import com.fn.adsdk.aidl.ChunkService;
import com.fn.adsdk.aidl.ChunkSizeService;
import com.fn.adsdk.aidl.DownloadListener;
import com.fn.adsdk.aidl.Filter;
import com.fn.adsdk.aidl.JsonConfig;
import com.fn.adsdk.aidl.JsonListener;
import com.fn.adsdk.aidl.ListQuery;
import com.fn.adsdk.aidl.ListQueryService;
import com.fn.adsdk.aidl.NotificationCallback;
import com.fn.adsdk.aidl.NotificationClickCallback;
import com.fn.adsdk.aidl.ProgressListener;
import com.fn.adsdk.aidl.ProgressCallbackService;
import com.fn.adsdk.aidl.ProgressService;
import com.fn.adsdk.aidl.ProgressSink;
import com.fn.adsdk.aidl.RangeQuery;
import com.fn.adsdk.aidl.RangeService;
import com.fn.adsdk.aidl.RangeSizeService;
import com.fn.adsdk.aidl.RemoteBaseException;
import com.fn.adsdk.aidl.RemoteDownloadCallback;
import com.fn.adsdk.aidl.RemoteTaskDetail;
import com.fn.adsdk.aidl.RemoteTaskSettings;
import com.fn.adsdk.aidl.Reporter;
import com.fn.adsdk.aidl.ReporterService;
import com.fn.adsdk.aidl.TaskListener;
import com.fn.adsdk.aidl.UriBridge;
import com.fn.adsdk.aidl.UriResolver;
import com.fn.adsdk.config.ThreadMode2;
import com.fn.adsdk.depend.TaskConfig;
import com.fn.adsdk.depend.TaskInfo;
import com.fn.adsdk.exception.DownloadException;
import com.fn.adsdk.model.ChunkInfo;
import com.fn.adsdk.model.DownloadConfig;
import com.fn.adsdk.model.DownloadInfo;
import com.fn.adsdk.model.DownloadTask;
import com.ss.android.socialbase.downloader.downloader.float_;
import com.ss.android.socialbase.downloader.downloader.long_;

public class DownloadAdapter {

    /**
     * Created on the main looper when the class loads and shared by every wrapper from
     * wrapTaskCallback. Runnables posted to it run one at a time, in posting order, on the main
     * thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }

    // When tag is set, every callback is posted to the main thread.
    public static TaskListener wrapTaskCallback(final DownloadListener listener, boolean tag) {
        // A null listener yields null, so callers can pass optional lookups straight through. Each
        // callback either runs the local listener on the calling binder thread or posts it to
        // mainHandler. A posted call returns at once, so anything the listener throws no longer
        // reaches the remote caller.
        if (listener == null) return null;
        // This stub is the remote view of a local listener; wrapTaskListener builds the reverse
        // view.
        return new TaskListener.Stub() {
            @Override
            public int getId() throws RemoteException {
                // The id is the local listener's hashCode, so the same listener wrapped twice
                // reports the same id; buildTask and attachTasks key their maps by it.
                return listener.hashCode();
            }

            @Override
            public void onTaskStarted(final DownloadInfo download) throws RemoteException {
                if (tag) getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTaskStarted(download);
                    }
                });
                else listener.onTaskStarted(download);
            }

            @Override
            public void onTaskPaused(final DownloadInfo download) throws RemoteException {
                if (tag) getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTaskPaused(download);
                    }
                });
                else listener.onTaskPaused(download);
            }

            @Override
            public void onTaskCompleted(final DownloadInfo download) throws RemoteException {
                if (tag) getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTaskCompleted(download);
                    }
                });
                else listener.onTaskCompleted(download);
            }

            @Override
            public void onTaskCanceled(final DownloadInfo download) throws RemoteException {
                if (tag) getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTaskCanceled(download);
                    }
                });
                else listener.onTaskCanceled(download);
            }

            @Override
            public void onTaskFailed(final DownloadInfo download, final DownloadException exception) throws RemoteException {
                if (tag) getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTaskFailed(download, exception);
                    }
                });
                else listener.onTaskFailed(download, exception);
            }

            @Override
            public void onTaskWaiting(final DownloadInfo download) throws RemoteException {
                if (tag) getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTaskWaiting(download);
                    }
                });
                else listener.onTaskWaiting(download);
            }

            @Override
            public void onTaskError(final DownloadInfo download, final DownloadException exception) throws RemoteException {
                if (tag) getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTaskError(download, exception);
                    }
                });
                else listener.onTaskError(download, exception);
            }

            @Override
            public void onTaskResumed(final DownloadInfo download) throws RemoteException {
                if (tag) getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTaskResumed(download);
                    }
                });
                else listener.onTaskResumed(download);
            }

            @Override
            public void onTaskWarning(final DownloadInfo download, final DownloadException exception) throws RemoteException {
                if (tag) getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTaskWarning(download, exception);
                    }
                });
                else listener.onTaskWarning(download, exception);
            }

            @Override
            public void onTaskRetrying(final DownloadInfo download) throws RemoteException {
                if (tag) getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTaskRetrying(download);
                    }
                });
                else listener.onTaskRetrying(download);
            }

            @Override
            public void onTaskPrepared(final DownloadInfo download) throws RemoteException {
                // Only NotificationCallback listeners have onTaskPrepared. For any other listener
                // the event is dropped, whatever the thread mode.
                if (listener instanceof NotificationCallback) {
                    if (tag) getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            ((NotificationCallback)listener).onTaskPrepared(download);
                        }
                    });
                    else ((NotificationCallback)listener).onTaskPrepared(download);
                }
            }

            @Override
            public void onTaskSuccess(final DownloadInfo download) throws RemoteException {
                if (tag) getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTaskSuccess(download);
                    }
                });
                else listener.onTaskSuccess(download);
            }
        };
    }

    /**
     * Null stays null; otherwise the remote bridge becomes a local resolver whose failed calls
     * return null.
     */
    public static UriResolver wrapUriResolver(final UriBridge resolver) {
        if (resolver == null) return null;
        return new UriResolverWrapper(resolver);
    }

    /**
     * Reverse of wrapUriResolver: the local resolver is exposed as a binder stub that forwards
     * calls unchanged.
     */
    public static UriBridge wrapUriBridge(final UriResolver resolver) {
        if (resolver == null) return null;
        return new UriBridgeWrapper(resolver);
    }

    /**
     * Exposes a local ChunkInfo as a binder DownloadTask that buildTask on the other side can
     * rebuild; a null info yields null. Each getter reads info when it is called and wraps what it
     * finds in a new adapter. Results therefore follow later changes to info, and repeated calls
     * return distinct binder objects.
     */
    public static DownloadTask wrapDownloadTask(final ChunkInfo info) {
        if (info == null) return null;
        return new DownloadTask.Stub() {

            @Override
            public DownloadInfo getDownloadInfo() throws RemoteException {
                return info.getDownloadInfo();
            }

            @Override
            public ChunkService getChunk(int index) throws RemoteException {
                // An absent provider is reported as null, which buildTask skips when it copies
                // chunks.
                final ChunkProvider provider = info.getChunkProvider(index);
                return provider == null ? null : new ChunkServiceWrapper(provider);
            }

            @Override
            public int getChunkCount() throws RemoteException {
                return info.getChunks().size();
            }

            @Override
            public int getListenerCount(final int mode) throws RemoteException {
                // The remote mode number is passed through StringCrypto.toSlot before the listener
                // lookup, here and in both getTaskListener overloads.
                return info.getListenerCount(StringCrypto.toSlot(mode));
            }

            @Override
            public TaskListener getTaskListener(final int mode) throws RemoteException {
                // Listeners for SUB run on the binder thread, while any other mode gets tag true
                // and is posted to the main thread. For example, mode = ThreadMode2.MAIN.ordinal()
                // differs from SUB's ordinal, so onTaskStarted is delivered through mainHandler.
                return wrapTaskCallback(info.getDownloadListener(StringCrypto.toSlot(mode)), mode != ThreadMode2.SUB.ordinal());
            }

            @Override
            public TaskListener getTaskListener(final int mode, int index) throws RemoteException {
                // Follows the same thread rule as the single-listener overload, for the listener
                // at position index in that mode's list. attachTasks walks these from 0 up to
                // getListenerCount(mode).
                return wrapTaskCallback(info.getDownloadListener(StringCrypto.toSlot(mode), index), mode != ThreadMode2.SUB.ordinal());
            }

            @Override
            public UriBridge getUriBridge() throws RemoteException {
                final UriResolver provider = info.getUriResolver();
                // buildTask wraps the returned bridge in a UriResolverWrapper, which turns it back
                // into a local resolver.
                return provider == null ? null : new UriBridgeWrapper(provider);
            }

            @Override
            public JsonListener getJsonListener() throws RemoteException {
                final JsonConfig provider = info.getJsonConfig();
                return provider == null ? null : new JsonListenerStub(provider);
            }

            @Override
            public RangeService getRangeService() throws RemoteException {
                final RangeQuery provider = info.getRangeQuery();
                return provider == null ? null : new RangeServiceAdapter(provider);
            }

            @Override
            public ChunkSizeService getChunkSizeService() throws RemoteException {
                final long_ provider = info.getSizeProvider();
                return provider == null ? null : new ChunkSizeServiceAdapter(provider);
            }

            @Override
            public ProgressService getProgressService() throws RemoteException {
                final ProgressSink sink = info.getProgressSink();
                // Every optional service follows this shape: a null from info becomes null
                // remotely, and buildTask keeps it as null.
                return sink == null ? null : new ProgressSinkAdapter(sink);
            }

            @Override
            public ListQueryService getListQueryService() throws RemoteException {
                final ListQuery listQuery = info.getListQuery();
                return listQuery == null ? null :  new ListQueryServiceAdapter(listQuery);
            }

            @Override
            public RangeSizeService getRangeSizeService() throws RemoteException {
                final float_ provider = info.getRangeSizeProvider();
                return provider == null ? null : new RangeSizeServiceAdapter(provider);
            }

            @Override
            public CancelableService getCancelableService() throws RemoteException {
                final Cancelable cancelable = info.getCancelable();
                return cancelable == null ? null : new FlagAdapter(cancelable);
            }

            @Override
            public NotificationClickCallback getNotificationClickCallback() throws RemoteException {
                final Filter filter = info.getFilter();
                // The local Filter is exposed through FilterAsElseWrapper, the inverse of the
                // FilterWrapper that buildTask installs.
                return filter == null ? null : new FilterAsElseWrapper(filter);
            }

            @Override
            public ReporterService getReporterService() throws RemoteException {
                // wrapHandlerCallback already maps a null reporter to null, so no check is needed
                // here.
                return wrapHandlerCallback(info.getReporter());
            }

        };
    }

    /**
     * Wraps a remote progress callback as a local listener. When the remote call fails, the error
     * is logged and that progress update is lost.
     */
    public static ProgressListener wrapProgressCallback(final ProgressCallbackService listener) {
        if (listener == null) return null;
        return new ProgressListener() {
            @Override
            public void onProgress(int current, int max) {
                try {
                    listener.onProgress(current, max);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Inverse of wrapProgressCallback: the stub calls the local listener on the binder thread and
     * lets its exceptions propagate.
     */
    public static ProgressCallbackService wrapVoidCallback(final ProgressListener listener) {
        if (listener == null) return null;
        return new ProgressCallbackService.Stub() {
            @Override
            public void onProgress(int current, int max) throws RemoteException {
                listener.onProgress(current, max);
            }
        };
    }

    /**
     * Adapts a remote click callback to a local Filter whose accept methods return false when the
     * remote call fails.
     */
    public static Filter wrapElseAsFilter(final NotificationClickCallback listener) {
        if (listener == null) return null;
        return new FilterWrapper(listener);
    }

    /**
     * Inverse of wrapElseAsFilter: the local Filter answers the remote onClick, onCancel and
     * onRetry calls.
     */
    public static NotificationClickCallback wrapFilterAsElse(final Filter listener) {
        if (listener == null) return null;
        return new FilterAsElseWrapper(listener);
    }


    /**
     * Rebuilds a local ChunkInfo from a remote DownloadTask, the counterpart of wrapDownloadTask.
     * Every service is fetched first, then each non-null one is wrapped in its local adapter, and
     * an absent one is stored as null. A RemoteException at any step drops the partial info, logs
     * the error and returns null. Callers must therefore handle null both for a null task and for
     * a remote side that has died.
     */
    public static ChunkInfo buildTask(final DownloadTask task) {
        try {
            if (task == null) return null;
            final ChunkInfo info = new ChunkInfo(task.getDownloadInfo());
            final ChunkSizeService chunkSizeService = task.getChunkSizeService();
            final ReporterService reporterService = task.getReporterService();
            final CancelableService cancelableService = task.getCancelableService();
            final ProgressService progressService = task.getProgressService();
            final JsonListener jsonListener = task.getJsonListener();
            final ListQueryService listQueryService = task.getListQueryService();
            final RangeService rangeService = task.getRangeService();
            final UriBridge uriBridge = task.getUriBridge();
            final NotificationClickCallback clickCallback = task.getNotificationClickCallback();
            final RangeSizeService rangeSizeService = task.getRangeSizeService();
            // The reporter goes through wrapIntCallback, which maps null to null itself; the other
            // services are null-checked inline.
            info.setChunkSizeService(chunkSizeService == null ? null : new SizeAdapter(chunkSizeService))
                    .setReporter(wrapIntCallback(reporterService))
                    .setCancelable(cancelableService == null ? null : new BooleanAdapter(cancelableService))
                    .setProgressSink(progressService == null ? null : new ReporterAdapter(progressService))
                    .setJsonListener(jsonListener == null ? null : new JsonListenerAdapter(jsonListener))
                    .setListQuery(listQueryService == null ? null : new ListQueryAdapter(listQueryService))
                    .setRangeQuery(rangeService == null ? null : new RangeQueryAdapter(rangeService))
                    .setUriResolver(uriBridge == null ? null : new UriResolverWrapper(uriBridge))
                    .setFilter(clickCallback == null ? null : new FilterWrapper(clickCallback))
                    .setRangeSizeProvider(rangeSizeService == null ? null : new RangeAdapter(rangeSizeService));
            // Each single listener is keyed by the id the remote side reports, as attachTasks keys
            // them, so one that is also in its mode's list is kept once.
            final TaskListener mainListener = task.getTaskListener(ThreadMode2.MAIN.ordinal());
            if (mainListener != null) {
                // Single MAIN, SUB and NOTIFICATION listeners go into separate slots through
                // putListener, putSubListener and putNotificationListener.
                info.putListener(mainListener.getId(), wrapTaskListener(mainListener));
            }
            final TaskListener subListener = task.getTaskListener(ThreadMode2.SUB.ordinal());
            if (subListener != null) {
                info.putSubListener(subListener.getId(), wrapTaskListener(subListener));
            }
            final TaskListener notificationListener = task.getTaskListener(ThreadMode2.NOTIFICATION.ordinal());
            if (notificationListener != null) {
                info.putNotificationListener(notificationListener.getId(), wrapTaskListener(notificationListener));
            }
            // The lists are attached after the single listeners, for MAIN, SUB and NOTIFICATION in
            // turn. Any RemoteException from attachTasks lands in the catch below and makes the
            // whole build return null.
            attachTasks(info, task, ThreadMode2.MAIN);
            attachTasks(info, task, ThreadMode2.SUB);
            attachTasks(info, task, ThreadMode2.NOTIFICATION);
            // getChunkCount is a remote call made again on every pass, and null chunks are
            // skipped, so fewer chunks can be added than the remote count. For example, a count of
            // 3 where chunk 1 is null adds two chunks.
            for (int i = 0; i < task.getChunkCount(); i++) {
                ChunkService chunk = task.getChunk(i);
                if (chunk != null)
                    info.addChunk(new ChunkProviderWrapper(chunk));
            }
            return info;
        } catch (RemoteException e) {
            // The error is logged and reported as null rather than rethrown.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies the remote listener list for one mode into info as a SparseArray keyed by each
     * listener's reported id. Listeners with equal ids overwrite one another and the last one
     * wins. For example, ids 7, 9 and 7 leave two entries, with 7 mapped to the third listener.
     * RemoteException passes up to buildTask.
     */
    public static void attachTasks(ChunkInfo info, DownloadTask task, ThreadMode2 mode) throws RemoteException {
        SparseArray<DownloadListener> listeners = new SparseArray<>();
        // The count is fetched remotely on every iteration, and null listeners are skipped.
        for (int i = 0; i < task.getListenerCount(mode.ordinal()); i++) {
            TaskListener listener = task.getTaskListener(mode.ordinal(), i);
            if (listener != null) {
                listeners.put(listener.getId(), wrapTaskListener(listener));
            }
        }
        info.putListeners(listeners, mode);
    }


    /**
     * Adapts a remote TaskListener to a local listener whose methods log and swallow
     * RemoteException, so a dead remote side never surfaces as an exception in local download
     * code. It is built as a NotificationCallback so that onTaskPrepared survives a round trip,
     * because wrapTaskCallback forwards that event only to NotificationCallback instances.
     */
    public static DownloadListener wrapTaskListener(final TaskListener listener) {
        if (listener == null) return null;
        return new NotificationCallback() {

            @Override
            public void onTaskStarted(DownloadInfo download) {
                try {
                    listener.onTaskStarted(download);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTaskPaused(DownloadInfo download) {
                try {
                    listener.onTaskPaused(download);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTaskCompleted(DownloadInfo download) {
                try {
                    listener.onTaskCompleted(download);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTaskFailed(DownloadInfo download, DownloadException exception) {
                try {
                    listener.onTaskFailed(download, exception);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTaskCanceled(DownloadInfo download) {
                try {
                    listener.onTaskCanceled(download);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTaskError(DownloadInfo download, DownloadException exception) {
                try {
                    listener.onTaskError(download, exception);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTaskWaiting(DownloadInfo download) {
                try {
                    listener.onTaskWaiting(download);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTaskWarning(DownloadInfo download, DownloadException exception) {
                try {
                    listener.onTaskWarning(download, exception);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTaskResumed(DownloadInfo download) {
                try {
                    listener.onTaskResumed(download);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTaskRetrying(DownloadInfo download) {
                try {
                    listener.onTaskRetrying(download);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTaskSuccess(DownloadInfo download) {
                try {
                    listener.onTaskSuccess(download);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTaskPrepared(DownloadInfo download) {
                try {
                    listener.onTaskPrepared(download);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }


    /**
     * Gives a local view of a remote reporter. When a remote call fails, getName returns null,
     * isAllowed returns false and report drops the event.
     */
    public static Reporter wrapIntCallback(final ReporterService listener) {
        if (listener == null) return null;
        return new Reporter() {
            @Override
            public String getName() {
                try {
                    return listener.getName();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public void report(int state, DownloadInfo download, String key, String value) {
                try {
                    listener.report(state, download, key, value);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean isAllowed(boolean chunkDownloadMode) {
                try {
                    return listener.isAllowed(chunkDownloadMode);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        };
    }

    /**
     * Inverse of wrapIntCallback: the binder stub forwards to the local reporter on the calling
     * thread and lets its exceptions propagate.
     */
    public static ReporterService wrapHandlerCallback(final Reporter listener) {
        if (listener == null) return null;
        return new ReporterService.Stub() {
            @Override
            public String getName() throws RemoteException {
                return listener.getName();
            }

            @Override
            public boolean isAllowed(boolean chunkDownloadMode) throws RemoteException {
                return listener.isAllowed(chunkDownloadMode);
            }

            @Override
            public void report(int state, DownloadInfo download, String key, String value) throws RemoteException {
                listener.report(state, download, key, value);
            }
        };
    }

    /**
     * Copies taskId, paused and notificationEnabled into a new parcel object, and null maps to
     * null. fromRemoteTaskSettings copies the same three fields back, so they survive a round
     * trip.
     */
    public static RemoteTaskSettings toRemoteTaskSettings(TaskInfo info) {
        if (info == null) return null;
        RemoteTaskSettings settings = new RemoteTaskSettings();
        settings.taskId = info.taskId;
        settings.paused = info.paused;
        settings.notificationEnabled = info.notificationEnabled;
        return settings;
    }

    /**
     * The id goes through the TaskInfo constructor, and the other two fields are assigned
     * afterwards.
     */
    public static TaskInfo fromRemoteTaskSettings(RemoteTaskSettings settings) {
        if (settings == null) return null;
        TaskInfo info = new TaskInfo(settings.taskId);
        info.paused = settings.paused;
        info.notificationEnabled = settings.notificationEnabled;
        return info;
    }

    /**
     * Copies threadCount, retryCount and chunked into a new parcel object, and null maps to null.
     */
    public static RemoteTaskDetail toRemoteTaskDetail(TaskConfig config) {
        if (config == null) return null;
        RemoteTaskDetail detail = new RemoteTaskDetail();
        detail.threadCount = config.threadCount;
        detail.retryCount = config.retryCount;
        detail.chunked = config.chunked;
        return detail;
    }

    /**
     * Rebuilds a local exception from the remote error code and message, and null maps to null.
     */
    public static DownloadException fromRemoteException(RemoteBaseException exception) {
        if (exception == null) return null;
        return new DownloadException(exception.errorCode, exception.errorMessage);
    }

    /**
     * As in wrapProgressCallback, a failed remote progress call is logged and that update is lost.
     */
    public static ProgressListener fromRemoteCallback(final RemoteDownloadCallback callback) {
        if (callback == null) return null;
        return new ProgressListener() {
            @Override
            public void onProgress(int progress, int totalSize) {
                try {
                    callback.onProgress(progress, totalSize);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public static TaskConfig fromDownloadConfig(DownloadConfig downloadConfig) {
        return downloadConfig == null ? null : new TaskConfig();
    }

    /**
     * The notification click callback that answers for a task: the app downloader's global one.
     */
    public static NotificationClickCallback toNotificationClickCallback(int taskStatus) {
        return com.ss.android.socialbase.appdownloader.case_.b().q();
    }
}
