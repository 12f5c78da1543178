/*
 * Fronts an IDownloadCache: task infos are written through to it and also mirrored in a local
 * SparseArray by id, which hasPendingTasks and the group, path and package searches scan. Lookups
 * by id and all chunk operations go to the IDownloadCache alone. Writes to the mirror and scans of
 * it are synchronized on this object; the chunk methods are not.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.util.SparseArray;

import com.fn.adsdk.model.DownloadChunk;
import com.fn.adsdk.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The download service's view of the cache: tasks (download infos) and their chunks (segments),
 * kept in an IDownloadCache, with the tasks also listed here so they can be searched.
 */
public class DownloadCache {

    public final IDownloadCache cache;
    private final SparseArray<DownloadInfo> tasks = new SparseArray<>();

    public DownloadCache(IDownloadCache cache) {
        this.cache = cache;
    }

    public synchronized void insertTaskRecord(DownloadInfo info) {
        if (info == null) {
            return;
        }
        // A second insert with the same id replaces the earlier info in the mirror.
        tasks.put(info.getId(), info);
        cache.updateDownloadInfo(info);
    }

    public synchronized boolean addTaskToCache(DownloadInfo info) {
        if (info == null) {
            return false;
        }
        tasks.put(info.getId(), info);
        // Like insertTaskRecord but returns the IDownloadCache's result; the mirror is updated
        // even when that is false.
        return cache.updateDownloadInfo(info);
    }

    public DownloadInfo getDownloadInfo(int taskId) {
        return cache.getDownloadInfo(taskId);
    }

    public boolean isTaskRecorded(int taskId) {
        // Checks the IDownloadCache, not the mirror, so a task stored there but never inserted
        // here still counts.
        return cache.getDownloadInfo(taskId) != null;
    }

    /**
     * Pending: waiting to start (status 1).
     */
    public boolean isTaskPending(int taskId) {
        DownloadInfo info = cache.getDownloadInfo(taskId);
        return info != null && info.getStatus() == 1;
    }

    /**
     * A task waits or runs: status 1 to 5.
     */
    public synchronized boolean hasPendingTasks() {
        for (int i = 0; i < tasks.size(); i++) {
            int status = tasks.valueAt(i).getStatus();
            // Unlike isTaskPending this also counts running tasks: status 2 or 4 returns true,
            // while -3 or -2 does not.
            if (status >= 1 && status <= 5) {
                return true;
            }
        }
        return false;
    }

    private synchronized List<DownloadInfo> find(String value, int field) {
        List<DownloadInfo> result = new ArrayList<>();
        if (value == null) {
            return result;
        }
        for (int i = 0; i < tasks.size(); i++) {
            DownloadInfo info = tasks.valueAt(i);
            // Field 0 compares getTaskName, 1 getSavePath and any other value getFileName, so
            // getTasksByPackage matches on file name.
            String key = field == 0 ? info.getTaskName() : field == 1 ? info.getSavePath() : info.getFileName();
            // Exact, case-sensitive match; an info whose field is null never matches.
            if (value.equals(key)) {
                result.add(info);
            }
        }
        return result;
    }

    public List<DownloadInfo> getTasksByGroup(String group) {
        return find(group, 0);
    }

    public List<DownloadInfo> getTasksByPath(String path) {
        return find(path, 1);
    }

    public List<DownloadInfo> getTasksByPackage(String packageName) {
        return find(packageName, 2);
    }

    public synchronized void resetCache() {
        tasks.clear();
        cache.clearData();
    }

    public List<DownloadChunk> getSegments(int taskId) {
        return cache.getDownloadChunks(taskId);
    }

    public void saveSegments(int taskId, List<DownloadChunk> segments) {
        if (segments == null) {
            return;
        }
        // Chunks are added one by one next to those already stored; saveSegmentList removes the
        // task's chunks first.
        for (DownloadChunk chunk : segments) {
            cache.addDownloadChunk(chunk);
        }
    }

    public void saveSegmentList(int taskId, List<DownloadChunk> segments) {
        cache.removeDownloadChunks(taskId);
        saveSegments(taskId, segments);
    }

    public void clearSegments(int taskId) {
        cache.removeDownloadChunks(taskId);
    }

    public void deleteSegment(DownloadChunk chunk) {
        if (chunk == null) {
            return;
        }
        List<DownloadChunk> chunks = cache.getDownloadChunks(chunk.getDownloadId());
        if (chunks == null) {
            return;
        }
        List<DownloadChunk> rest = new ArrayList<>(chunks);
        // remove relies on the chunk's equals; the remaining list then replaces all chunks of the
        // chunk's download id.
        rest.remove(chunk);
        saveSegmentList(chunk.getDownloadId(), rest);
    }

    private DownloadChunk segment(int taskId, int segmentIndex) {
        List<DownloadChunk> chunks = cache.getDownloadChunks(taskId);
        if (chunks != null) {
            for (DownloadChunk chunk : chunks) {
                if (chunk.getChunkIndex() == segmentIndex) {
                    return chunk;
                }
            }
        }
        return null;
    }

    public void updateSegmentRange(int taskId, int segmentIndex, int startOffset, int endOffset) {
        DownloadChunk chunk = segment(taskId, segmentIndex);
        if (chunk != null) {
            chunk.startOffset = startOffset;
            chunk.endOffset = endOffset;
        }
    }

    public void updateSegmentBytes(int taskId, int segmentIndex, int startOffset, long downloadedBytes) {
        DownloadChunk chunk = segment(taskId, segmentIndex);
        if (chunk != null) {
            // The offset is the given start plus the bytes, e.g. start 1000 with 500 downloaded
            // gives 1500; the chunk's own start offset is not used.
            chunk.setCurrentOffset(startOffset + downloadedBytes);
        }
    }

    public void updateSegmentOffset(int taskId, int segmentIndex, long offset) {
        cache.updateChunkOffset(taskId, segmentIndex, offset);
    }
}
