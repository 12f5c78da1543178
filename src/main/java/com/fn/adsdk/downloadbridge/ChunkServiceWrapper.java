/*
 * Wraps a local ChunkProvider so it can be passed wherever a ChunkService is expected; it only
 * holds the provider.
 */
package com.fn.adsdk.downloadbridge;

import com.fn.adsdk.aidl.ChunkProvider;
import com.fn.adsdk.aidl.ChunkService;

/**
 * Binder side of a local chunk.
 */
public final class ChunkServiceWrapper implements ChunkService {

    public final ChunkProvider provider;

    public ChunkServiceWrapper(ChunkProvider provider) {
        this.provider = provider;
    }
}
