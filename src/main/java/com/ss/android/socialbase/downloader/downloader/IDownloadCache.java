/*
 * Declares the store in which the downloader keeps its download records. Status changes named
 * mark… each return a DownloadInfo. Other calls write chunk offsets and counts, read and write
 * segment lists and Long-keyed segment maps per download id, look records up by url or task name,
 * and remove them. The shown code does not fix how entries are kept; callers can ask the
 * implementation through isPersistent and isSynced.
 */
package com.ss.android.socialbase.downloader.downloader;

import com.fn.adsdk.model.DownloadChunk;
import com.fn.adsdk.model.DownloadInfo;
import com.fn.adsdk.segment.Segment;

import java.util.List;
import java.util.Map;

/**
 * The downloader's cache of download infos and their chunks (segments).
 */
public interface IDownloadCache {

    DownloadInfo markDownloading(int downloadId, long curBytes);

    /**
     * Takes subChunkIndex before chunkIndex, the reverse of updateChunkIndex below, so each caller
     * must follow the order of the signature it calls.
     */
    void updateSubChunkOffset(int downloadId, int subChunkIndex, int chunkIndex, long offset);

    boolean clearDownloadData(int downloadId);

    DownloadInfo markPaused(int downloadId, long curBytes);

    void updateChunkOffset(int downloadId, int chunkIndex, long offset);

    void updateChunkIndex(int downloadId, int chunkIndex, int subChunkIndex, int newIndex);

    /**
     * Takes a threadIndex and a whole list instead of a download id, like syncChunks and
     * removeDownloadChunks.
     */
    void updateChunks(int threadIndex, List<DownloadChunk> parseDataList);

    DownloadInfo markFailed(int downloadId, long downloadProgress);

    DownloadInfo markRetryDelay(int downloadId);

    DownloadInfo markSucceeded(int downloadId, long totalBytes);

    DownloadInfo updateChunkCount(int downloadId, int chunkCount);

    DownloadInfo markConnected(int downloadId, long totalBytes, String tag, String fileName);

    DownloadInfo markPrepare(int downloadId);

    DownloadInfo markRetry(int downloadId);

    DownloadInfo markPending(int downloadId);

    boolean updateDownloadInfo(DownloadInfo downloadInfo);

    void syncDownloadInfo(DownloadInfo item);

    List<Segment> getSegments(int downloadId);

    /**
     * Holds the same segments as getSegments, but keyed by a Long; updateSegments writes a map of
     * this shape back.
     */
    Map<Long, Segment> getSegmentMap(int downloadId);

    boolean updateSegments(int downloadId, Map<Long, Segment> chunks);

    void removeSegments(int downloadId);

    DownloadInfo getDownloadInfo(int downloadId);

    List<DownloadInfo> getFailedDownloadInfos(String downloadUrl);

    List<DownloadInfo> getUnfinishedDownloadInfos(String downloadUrl);

    void clearData();

    List<DownloadInfo> getSucceededDownloadInfos(String downloadedUrl);

    List<DownloadChunk> getDownloadChunks(int id);

    List<DownloadInfo> getDownloadInfosByTaskName(String taskName);

    boolean removeDownloadInfo(int downloadId);

    void addDownloadChunk(DownloadChunk chunk);

    void syncChunks(int threadIndex, List<DownloadChunk> parseDataList);

    void removeDownloadChunks(int threadIndex);

    void updateDownloadChunk(DownloadChunk data);

    boolean isPersistent();

    boolean isSynced();
}
