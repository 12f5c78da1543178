/*
 * Presents a remote RangeService as a local RangeQuery. It forwards both bounds and wraps the
 * local VoidService in a VoidServiceStub so the remote side can invoke it.
 */
package com.fn.adsdk.downloadbridge;

import android.os.RemoteException;

import com.fn.adsdk.aidl.RangeQuery;
import com.fn.adsdk.aidl.RangeService;
import com.fn.adsdk.aidl.VoidService;

public final class RangeQueryAdapter implements RangeQuery {

    public final RangeService rangeService;

    public RangeQueryAdapter(RangeService rangeService) {
        this.rangeService = rangeService;
    }

    @Override
    public boolean queryRange(long from, long to, VoidService voidService) {
        try {
            return rangeService.queryRangeRemote(from, to,
                    voidService == null ? null : new VoidServiceStub(voidService));
        } catch (RemoteException r) {
            // A RemoteException is logged and the query reports false. A null voidService is sent
            // on as null.
            r.printStackTrace();
        }
        return false;
    }
}
