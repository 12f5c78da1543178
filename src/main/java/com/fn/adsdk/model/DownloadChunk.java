package com.fn.adsdk.model;

import java.util.List;

/**
 * One chunk of a download: its index, the byte offset reached and, when it was split, its child
 * chunks.
 */
public class DownloadChunk {

    public int downloadId;
    public int chunkIndex;
    public long startOffset;
    public long currentOffset;
    public long endOffset;
    public List<DownloadChunk> childChunks;

    public DownloadChunk(int downloadId, int chunkIndex, long startOffset, long endOffset) {
        this.downloadId = downloadId;
        this.chunkIndex = chunkIndex;
        this.startOffset = startOffset;
        this.currentOffset = startOffset;
        this.endOffset = endOffset;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public int getChunkIndex() {
        return chunkIndex;
    }

    public boolean hasChildChunks() {
        return childChunks != null && !childChunks.isEmpty();
    }

    public List<DownloadChunk> getChildChunks() {
        return childChunks;
    }

    public long getCurrentOffset() {
        return currentOffset;
    }

    public void setCurrentOffset(long currentOffset) {
        this.currentOffset = currentOffset;
    }

    /**
     * Bytes done in this chunk, counting its children when it was split.
     */
    public long getDownloadedBytes() {
        if (hasChildChunks()) {
            long sum = 0;
            for (DownloadChunk child : childChunks) {
                sum += child.getDownloadedBytes();
            }
            return sum;
        }
        return currentOffset - startOffset;
    }
}
