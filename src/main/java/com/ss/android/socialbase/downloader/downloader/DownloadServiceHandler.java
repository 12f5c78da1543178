package com.ss.android.socialbase.downloader.downloader;

import com.fn.adsdk.model.ChunkInfo;

/**
 * Runs download tasks: the download service, in this process or its own.
 */
public interface DownloadServiceHandler {

    void startDownload(ChunkInfo chunkInfo);

    void startDownloadTask(ChunkInfo chunkInfo);
}
