/*
 * Wraps a remote ListService so local code can use it as a HostListListener, which is the reverse
 * direction of ListCallbackStub. Every remote failure is logged and swallowed.
 */
package com.fn.adsdk.downloadbridge;

import android.os.RemoteException;

import com.fn.adsdk.aidl.HostListListener;
import com.fn.adsdk.aidl.ListService;

import java.util.List;

public final class ListServiceAdapter implements HostListListener {

    public final ListService listService;

    public ListServiceAdapter(ListService listService) {
        this.listService = listService;
    }

    @Override
    public void deliverList(List<String> list) {
        try {
            listService.deliverList(list);
        } catch (RemoteException r) {
            // A list lost to a remote failure is neither retried nor reported to the caller.
            r.printStackTrace();
        }
    }

    @Override
    public boolean hasPending() {
        try {
            return listService.hasPending();
        } catch (RemoteException r) {
            r.printStackTrace();
        }
        // This line is reached only after a RemoteException, so an unreachable remote side reads
        // as having nothing pending.
        return false;
    }
}
