/*
 * Presents a remote cancel flag as a local Cancelable for the ChunkInfo that buildTask rebuilds. A
 * RemoteException is logged and read as not canceled, so a lost remote side never cancels the
 * task.
 */
package com.fn.adsdk.downloadbridge;

import android.os.RemoteException;

import com.fn.adsdk.aidl.Cancelable;
import com.fn.adsdk.aidl.CancelableService;

public final class BooleanAdapter implements Cancelable {

    public final CancelableService delegate;

    public BooleanAdapter(final CancelableService cancelable) {
        delegate = cancelable;
    }

    @Override
    public boolean isCanceled() {
        try {
            return delegate.isCanceled();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
