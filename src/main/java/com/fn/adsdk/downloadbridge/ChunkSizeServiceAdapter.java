/*
 * Exposes a local long_ size source as a ChunkSizeService binder stub: a remote getSize request is
 * answered by calling sizeSource.a with the estimate.
 */
package com.fn.adsdk.downloadbridge;

import com.fn.adsdk.aidl.ChunkSizeService;
import com.ss.android.socialbase.downloader.downloader.long_;

public final class ChunkSizeServiceAdapter extends ChunkSizeService.ChunkSizeServiceStub {

    public final long_ sizeSource;

    public ChunkSizeServiceAdapter(long_ sizeSource) {
        this.sizeSource = sizeSource;
    }

    @Override
    public int getSize(long estimatedSize) {
        return sizeSource.a(estimatedSize);
    }
}
