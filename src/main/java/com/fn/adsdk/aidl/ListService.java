/*
 * Binder interface for handing a host list to a receiver and asking whether one is pending; the
 * nested stub lets a local object serve as its own Binder.
 */
package com.fn.adsdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder side of HostListListener: receives the host list.
 */
public interface ListService extends IInterface {

    void deliverList(List<String> list) throws RemoteException;

    boolean hasPending() throws RemoteException;

    /**
     * Local side: a Binder that answers for itself in this process.
     */
    abstract class ListServiceStub extends Binder implements ListService {

        public static final String DESCRIPTOR = "com.fn.adsdk.aidl.ListService";

        public ListServiceStub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on it returns the
            // object itself.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Yields the local object only when the binder lives in this process under this
         * descriptor; a proxy from another process, or a null binder, gives null.
         */
        public static ListService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ListService ? (ListService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
