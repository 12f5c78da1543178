/*
 * Exposes a local provider as a RangeSizeService stub, answering each getRangeSize by passing both
 * arguments straight to the provider.
 */
package com.fn.adsdk.downloadbridge;

import com.fn.adsdk.aidl.RangeSizeService;
import com.ss.android.socialbase.downloader.downloader.float_;

/**
 * Binder side of a local range-size source.
 */
public final class RangeSizeServiceAdapter extends RangeSizeService.Stub {

    public final float_ provider;

    public RangeSizeServiceAdapter(float_ provider) {
        this.provider = provider;
    }

    @Override
    public long getRangeSize(int chunkIndex, int chunkCount) {
        return provider.a(chunkIndex, chunkCount);
    }
}
