package com.fn.adsdk.aidl;

/**
 * A chunk of a download task, as the local side holds it.
 */
public interface ChunkProvider {
}
