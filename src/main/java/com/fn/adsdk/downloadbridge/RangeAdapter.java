/*
 * Implements float_ by asking a remote RangeSizeService for the size of one range, given the chunk
 * index and the chunk count. A RemoteException is logged and the size reads as 0.
 */
package com.fn.adsdk.downloadbridge;

import android.os.RemoteException;

import com.fn.adsdk.aidl.RangeSizeService;
import com.ss.android.socialbase.downloader.downloader.float_;

public final class RangeAdapter implements float_ {

    public final RangeSizeService delegate;

    public RangeAdapter(final RangeSizeService delegate) {
        this.delegate = delegate;
    }

    @Override
    public long a(final int chunkIndex, final int chunkCount) {
        try {
            return delegate.getRangeSize(chunkIndex, chunkCount);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0L;
    }
}
