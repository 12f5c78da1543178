package com.fn.adsdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder side of JsonConfig: the config's key text, its parsing and its codes.
 */
public interface JsonListener extends IInterface {

    String getJsonText() throws RemoteException;

    void parseJson(String jsonText) throws RemoteException;

    int[] getSizes() throws RemoteException;

    /**
     * Local side: a Binder that answers for itself in this process.
     */
    abstract class JsonListenerBase extends Binder implements JsonListener {

        public static final String DESCRIPTOR = "com.fn.adsdk.aidl.JsonListener";

        public JsonListenerBase() {
            attachInterface(this, DESCRIPTOR);
        }

        public static JsonListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof JsonListener ? (JsonListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
