/*
 * Declares, as a Binder interface, the same task contents ChunkInfo holds locally: the
 * DownloadInfo, chunks by index, listeners by an int mode and position, and one getter per
 * service. Each method may throw RemoteException, as a cross-process call can. Stub attaches
 * itself under DESCRIPTOR so that asInterface can find the object again from its IBinder.
 */
package com.fn.adsdk.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.fn.adsdk.aidl.CancelableService;
import com.fn.adsdk.aidl.ChunkService;
import com.fn.adsdk.aidl.ChunkSizeService;
import com.fn.adsdk.aidl.JsonListener;
import com.fn.adsdk.aidl.ListQueryService;
import com.fn.adsdk.aidl.NotificationClickCallback;
import com.fn.adsdk.aidl.ProgressService;
import com.fn.adsdk.aidl.RangeService;
import com.fn.adsdk.aidl.RangeSizeService;
import com.fn.adsdk.aidl.ReporterService;
import com.fn.adsdk.aidl.TaskListener;
import com.fn.adsdk.aidl.UriBridge;

/**
 * Binder twin of ChunkInfo: a download task with its listeners and services as Binder types.
 */
public interface DownloadTask extends IInterface {

    DownloadInfo getDownloadInfo() throws RemoteException;

    ChunkService getChunk(int index) throws RemoteException;

    int getChunkCount() throws RemoteException;

    int getListenerCount(int mode) throws RemoteException;

    TaskListener getTaskListener(int mode) throws RemoteException;

    TaskListener getTaskListener(int mode, int index) throws RemoteException;

    UriBridge getUriBridge() throws RemoteException;

    JsonListener getJsonListener() throws RemoteException;

    RangeService getRangeService() throws RemoteException;

    ChunkSizeService getChunkSizeService() throws RemoteException;

    ProgressService getProgressService() throws RemoteException;

    ListQueryService getListQueryService() throws RemoteException;

    RangeSizeService getRangeSizeService() throws RemoteException;

    CancelableService getCancelableService() throws RemoteException;

    NotificationClickCallback getNotificationClickCallback() throws RemoteException;

    ReporterService getReporterService() throws RemoteException;

    /**
     * Local side: a Binder that answers for itself in this process.
     */
    abstract class Stub extends Binder implements DownloadTask {

        /**
         * The key that attachInterface and queryLocalInterface match on; both must use this same
         * string.
         */
        public static final String DESCRIPTOR = "com.fn.adsdk.model.DownloadTask";

        public Stub() {
            // Without this, queryLocalInterface on this binder would return null and asInterface
            // could not recover the object.
            attachInterface(this, DESCRIPTOR);
        }

        public static DownloadTask asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // Returns the object only when the binder holds a local DownloadTask in this process;
            // any other binder, or one with no local interface, yields null.
            return local instanceof DownloadTask ? (DownloadTask) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
