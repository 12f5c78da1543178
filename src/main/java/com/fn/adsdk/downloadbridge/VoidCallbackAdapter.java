/*
 * Lets local code run a remote VoidCallback through the VoidService interface. A RemoteException
 * is only logged, so run never reports a failure.
 */
package com.fn.adsdk.downloadbridge;

import android.os.RemoteException;

import com.fn.adsdk.aidl.VoidCallback;
import com.fn.adsdk.aidl.VoidService;

public final class VoidCallbackAdapter implements VoidService {
    public final VoidCallback callback;

    public VoidCallbackAdapter(VoidCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            callback.run();
        } catch (RemoteException r) {
            r.printStackTrace();
        }
    }
}
