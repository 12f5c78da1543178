/*
 * Receives remote range queries and passes them to a local RangeQuery. The incoming VoidCallback
 * is wrapped in a VoidCallbackAdapter so local code sees a VoidService.
 */
package com.fn.adsdk.downloadbridge;

import com.fn.adsdk.aidl.RangeQuery;
import com.fn.adsdk.aidl.RangeService;
import com.fn.adsdk.aidl.VoidCallback;

public final class RangeServiceAdapter extends RangeService.RangeServiceStub {

    public final RangeQuery rangeQuery;

    public RangeServiceAdapter(RangeQuery rangeQuery) {
        this.rangeQuery = rangeQuery;
    }

    @Override
    public boolean queryRangeRemote(long start, long end, VoidCallback callback) {
        return rangeQuery.queryRange(start, end,
                callback == null ? null : new VoidCallbackAdapter(callback));
    }
}
