/*
 * Binder stub that takes a delivered list and pending-state queries from the remote side and
 * forwards both, unchanged, to a local HostListListener.
 */
package com.fn.adsdk.downloadbridge;

import com.fn.adsdk.aidl.HostListListener;
import com.fn.adsdk.aidl.ListService;

import java.util.List;

public final class ListCallbackStub extends ListService.ListServiceStub {

    public final HostListListener listCallback;

    public ListCallbackStub(HostListListener listCallback) {
        this.listCallback = listCallback;
    }

    @Override
    public void deliverList(List<String> list) {
        listCallback.deliverList(list);
    }

    @Override
    public boolean hasPending() {
        return listCallback.hasPending();
    }
}
