package com.fn.adsdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder side of VoidService: a callback without arguments.
 */
public interface VoidCallback extends IInterface {

    void run() throws RemoteException;

    /**
     * Local side: a Binder that answers for itself in this process.
     */
    abstract class VoidCallbackStub extends Binder implements VoidCallback {

        public static final String DESCRIPTOR = "com.fn.adsdk.aidl.VoidCallback";

        public VoidCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static VoidCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof VoidCallback ? (VoidCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
