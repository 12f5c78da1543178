/*
 * Binder interface through which progress arrives as a current value and a maximum; the nested
 * stub makes a local implementation its own Binder.
 */
package com.fn.adsdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder side of ProgressCallback: progress as current and maximum.
 */
public interface ProgressCallbackService extends IInterface {

    void onProgress(int current, int max) throws RemoteException;

    /**
     * Local side: a Binder that answers for itself in this process.
     */
    abstract class Stub extends Binder implements ProgressCallbackService {

        public static final String DESCRIPTOR = "com.fn.adsdk.aidl.ProgressCallbackService";

        public Stub() {
            // Attaching under DESCRIPTOR is what lets asInterface find this object again through
            // queryLocalInterface.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder, or one with no local ProgressCallbackService under DESCRIPTOR such as a
         * proxy from another process, yields null.
         */
        public static ProgressCallbackService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ProgressCallbackService ? (ProgressCallbackService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
