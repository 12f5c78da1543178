/*
 * Binder interface mirroring DownloadListener's task callbacks, plus getId and onTaskPrepared,
 * which DownloadListener lacks. Each callback takes the task's DownloadInfo, and the failed, error
 * and warning calls also take the DownloadException. The nested stub attaches a local
 * implementation under its descriptor so that asInterface can return it without a proxy.
 */
package com.fn.adsdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.fn.adsdk.exception.DownloadException;
import com.fn.adsdk.model.DownloadInfo;

/**
 * Binder side of DownloadListener: the status callbacks of one download task, with the listener's id.
 */
public interface TaskListener extends IInterface {

    int getId() throws RemoteException;

    /**
     * DownloadListener has no matching method, so code bridging the two interfaces has to route
     * this call itself.
     */
    void onTaskPrepared(DownloadInfo info) throws RemoteException;

    void onTaskStarted(DownloadInfo info) throws RemoteException;

    void onTaskPaused(DownloadInfo info) throws RemoteException;

    void onTaskCompleted(DownloadInfo info) throws RemoteException;

    void onTaskCanceled(DownloadInfo info) throws RemoteException;

    void onTaskWaiting(DownloadInfo info) throws RemoteException;

    void onTaskResumed(DownloadInfo info) throws RemoteException;

    void onTaskRetrying(DownloadInfo info) throws RemoteException;

    void onTaskSuccess(DownloadInfo info) throws RemoteException;

    /**
     * Failed, error and warning all carry the exception; AbstractDownloadListener sends the first
     * two to onFailed and the warning to onProgress.
     */
    void onTaskFailed(DownloadInfo info, DownloadException exception) throws RemoteException;

    void onTaskError(DownloadInfo info, DownloadException exception) throws RemoteException;

    void onTaskWarning(DownloadInfo info, DownloadException exception) throws RemoteException;

    /**
     * Local side: a Binder that answers for itself in this process.
     */
    abstract class Stub extends Binder implements TaskListener {

        public static final String DESCRIPTOR = "com.fn.adsdk.aidl.TaskListener";

        public Stub() {
            // Registers this object as the local TaskListener for DESCRIPTOR so that
            // queryLocalInterface on it finds it.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder, or one with no local TaskListener under DESCRIPTOR such as a proxy from
         * another process, yields null.
         */
        public static TaskListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof TaskListener ? (TaskListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
