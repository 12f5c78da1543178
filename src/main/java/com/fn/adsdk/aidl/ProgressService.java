/*
 * Binder interface that carries a download's progress, an exception and an int status in one call,
 * so each report is a single transaction; the nested stub registers a local implementation under
 * its descriptor.
 */
package com.fn.adsdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.fn.adsdk.exception.DownloadException;
import com.fn.adsdk.model.DownloadInfo;

/**
 * Binder side of ProgressSink: progress and status reports of a download.
 */
public interface ProgressService extends IInterface {

    void reportProgress(DownloadInfo info, DownloadException exception, int status) throws RemoteException;

    /**
     * Local side: a Binder that answers for itself in this process.
     */
    abstract class ProgressServiceStub extends Binder implements ProgressService {

        public static final String DESCRIPTOR = "com.fn.adsdk.aidl.ProgressService";

        public ProgressServiceStub() {
            // Without this attach, queryLocalInterface finds nothing and asInterface returns null
            // even in this process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder, or one with no local ProgressService under DESCRIPTOR such as a proxy
         * from another process, yields null.
         */
        public static ProgressService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ProgressService ? (ProgressService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
