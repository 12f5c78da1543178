package com.ss.android.socialbase.downloader.downloader;

/**
 * Gives the byte size of one chunk of a download split into chunkCount chunks.
 */
public interface float_ {

    long a(int chunkIndex, int chunkCount);
}
