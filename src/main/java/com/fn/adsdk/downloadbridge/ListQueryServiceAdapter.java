/*
 * Exposes a local ListQuery through a ListQueryService stub.
 */
package com.fn.adsdk.downloadbridge;

import com.fn.adsdk.aidl.ListQuery;
import com.fn.adsdk.aidl.ListQueryService;
import com.fn.adsdk.aidl.ListService;

/**
 * Binder side of a local ListQuery.
 */
public final class ListQueryServiceAdapter extends ListQueryService.Stub {

    public final ListQuery listQuery;

    public ListQueryServiceAdapter(ListQuery listQuery) {
        this.listQuery = listQuery;
    }

    @Override
    public boolean queryRemote(ListService listService) {
        // The incoming remote ListService is wrapped in a ListServiceAdapter before the local
        // query sees it; a null service is passed on as null.
        return listQuery.query(listService == null ? null : new ListServiceAdapter(listService));
    }
}
