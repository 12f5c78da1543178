/*
 * Implements long_ by passing a size to a remote ChunkSizeService and returning its int answer. A
 * RemoteException is logged and the result reads as 0.
 */
package com.fn.adsdk.downloadbridge;

import android.os.RemoteException;

import com.fn.adsdk.aidl.ChunkSizeService;
import com.ss.android.socialbase.downloader.downloader.long_;

public final class SizeAdapter implements long_ {

    public final ChunkSizeService delegate;

    public SizeAdapter(ChunkSizeService delegate) {
        this.delegate = delegate;
    }

    @Override
    public int a(long size) {
        try {
            return delegate.getSize(size);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
