package com.fn.adsdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder side of ListQuery: asks for the host list, delivered to the ListService.
 */
public interface ListQueryService extends IInterface {

    boolean queryRemote(ListService listService) throws RemoteException;

    /**
     * Local side: a Binder that answers for itself in this process.
     */
    abstract class Stub extends Binder implements ListQueryService {

        public static final String DESCRIPTOR = "com.fn.adsdk.aidl.ListQueryService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ListQueryService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ListQueryService ? (ListQueryService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
