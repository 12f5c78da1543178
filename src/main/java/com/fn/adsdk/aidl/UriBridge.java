package com.fn.adsdk.aidl;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder side of UriResolver: resolves the file uri of a download.
 */
public interface UriBridge extends IInterface {

    Uri resolveUri(String scheme, String hash) throws RemoteException;

    /**
     * Local side: a Binder that answers for itself in this process.
     */
    abstract class Stub extends Binder implements UriBridge {

        public static final String DESCRIPTOR = "com.fn.adsdk.aidl.UriBridge";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static UriBridge asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof UriBridge ? (UriBridge) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
