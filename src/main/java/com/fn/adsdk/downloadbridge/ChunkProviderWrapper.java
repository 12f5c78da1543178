package com.fn.adsdk.downloadbridge;

import com.fn.adsdk.aidl.ChunkProvider;
import com.fn.adsdk.aidl.ChunkService;

/**
 * Local side of a chunk that came over the Binder.
 */
public final class ChunkProviderWrapper implements ChunkProvider {

    public final ChunkService service;

    public ChunkProviderWrapper(ChunkService service) {
        this.service = service;
    }
}
