package com.fn.adsdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder side of ProgressListener: the download service's progress callback.
 */
public interface RemoteDownloadCallback extends IInterface {

    void onProgress(int progress, int totalSize) throws RemoteException;

    /**
     * Local side: a Binder that answers for itself in this process.
     */
    abstract class Stub extends Binder implements RemoteDownloadCallback {

        public static final String DESCRIPTOR = "com.fn.adsdk.aidl.RemoteDownloadCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
