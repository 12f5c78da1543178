package com.fn.adsdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder side of the chunk-size source: the chunk count for an estimated size.
 */
public interface ChunkSizeService extends IInterface {

    int getSize(long estimatedSize) throws RemoteException;

    /**
     * Local side: a Binder that answers for itself in this process.
     */
    abstract class ChunkSizeServiceStub extends Binder implements ChunkSizeService {

        public static final String DESCRIPTOR = "com.fn.adsdk.aidl.ChunkSizeService";

        public ChunkSizeServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ChunkSizeService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ChunkSizeService ? (ChunkSizeService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
