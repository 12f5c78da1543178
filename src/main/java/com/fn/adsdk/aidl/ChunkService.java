package com.fn.adsdk.aidl;

/**
 * Binder side of ChunkProvider.
 */
public interface ChunkService {
}
