/*
 * Presents a remote ListQueryService as a local ListQuery. The listener is wrapped in a
 * ListCallbackStub so the remote side can call it back across the binder.
 */
package com.fn.adsdk.downloadbridge;

import android.os.RemoteException;

import com.fn.adsdk.aidl.HostListListener;
import com.fn.adsdk.aidl.ListQuery;
import com.fn.adsdk.aidl.ListQueryService;

public final class ListQueryAdapter implements ListQuery {
    public final ListQueryService service;

    public ListQueryAdapter(ListQueryService service) {
        this.service = service;
    }

    @Override
    public boolean query(HostListListener listener) {
        try {
            // A null listener is passed on as null rather than being wrapped.
            return service.queryRemote(listener == null ? null : new ListCallbackStub(listener));
        } catch (RemoteException r) {
            // A failed remote call is logged and reported as false.
            r.printStackTrace();
        }
        return false;
    }
}
