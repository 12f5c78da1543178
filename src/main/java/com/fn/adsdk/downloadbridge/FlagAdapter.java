/*
 * Exposes a Cancelable as a binder CancelableService. isCanceled casts the wrapped object to
 * BooleanAdapter and asks that adapter's remote delegate directly. A RemoteException is logged and
 * read as not canceled.
 */
package com.fn.adsdk.downloadbridge;

import android.os.RemoteException;

import com.fn.adsdk.aidl.Cancelable;
import com.fn.adsdk.aidl.CancelableService;

public final class FlagAdapter extends CancelableService.Stub {

    public final Cancelable delegate;

    public FlagAdapter(Cancelable cancelable) {
        delegate = cancelable;
    }

    @Override
    public boolean isCanceled() {
        BooleanAdapter adapter = (BooleanAdapter) delegate;
        try {
            return adapter.delegate.isCanceled();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
