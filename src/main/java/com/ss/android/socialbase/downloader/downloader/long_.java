package com.ss.android.socialbase.downloader.downloader;

/**
 * Gives the number of chunks to split a download of the estimated size into.
 */
public interface long_ {

    int a(long estimatedSize);
}
