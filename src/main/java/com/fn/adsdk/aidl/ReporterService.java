/*
 * Binder interface for an event reporter: its name, a yes or no for a chunk download mode flag,
 * and a report call taking a state, the task's DownloadInfo and a key and value. The nested stub
 * attaches a local implementation under its descriptor.
 */
package com.fn.adsdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.fn.adsdk.model.DownloadInfo;

/**
 * Binder side of Reporter: reports download events.
 */
public interface ReporterService extends IInterface {

    String getName() throws RemoteException;

    boolean isAllowed(boolean chunkDownloadMode) throws RemoteException;

    void report(int state, DownloadInfo info, String key, String value) throws RemoteException;

    /**
     * Local side: a Binder that answers for itself in this process.
     */
    abstract class Stub extends Binder implements ReporterService {

        public static final String DESCRIPTOR = "com.fn.adsdk.aidl.ReporterService";

        public Stub() {
            // Attaching under DESCRIPTOR lets asInterface hand this object back without a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder, or one with no local ReporterService under DESCRIPTOR such as a proxy
         * from another process, yields null.
         */
        public static ReporterService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ReporterService ? (ReporterService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
