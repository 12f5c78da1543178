package com.fn.adsdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder side of Cancelable: whether the download was cancelled.
 */
public interface CancelableService extends IInterface {

    boolean isCanceled() throws RemoteException;

    /**
     * Local side: a Binder that answers for itself in this process.
     */
    abstract class Stub extends Binder implements CancelableService {

        public static final String DESCRIPTOR = "com.fn.adsdk.aidl.CancelableService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static CancelableService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof CancelableService ? (CancelableService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
