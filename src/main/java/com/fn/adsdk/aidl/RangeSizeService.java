package com.fn.adsdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder side of the range-size source: the size of one chunk of a download.
 */
public interface RangeSizeService extends IInterface {

    long getRangeSize(int chunkIndex, int chunkCount) throws RemoteException;

    /**
     * Local side: a Binder that answers for itself in this process.
     */
    abstract class Stub extends Binder implements RangeSizeService {

        public static final String DESCRIPTOR = "com.fn.adsdk.aidl.RangeSizeService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RangeSizeService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RangeSizeService ? (RangeSizeService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
