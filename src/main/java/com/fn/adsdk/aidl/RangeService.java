package com.fn.adsdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder side of RangeQuery: asks whether a byte range may be fetched; the callback runs when it may.
 */
public interface RangeService extends IInterface {

    boolean queryRangeRemote(long start, long end, VoidCallback callback) throws RemoteException;

    /**
     * Local side: a Binder that answers for itself in this process.
     */
    abstract class RangeServiceStub extends Binder implements RangeService {

        public static final String DESCRIPTOR = "com.fn.adsdk.aidl.RangeService";

        public RangeServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RangeService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RangeService ? (RangeService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
