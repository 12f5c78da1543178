package com.fn.adsdk.aidl;

import com.fn.adsdk.model.ChunkInfo;

/**
 * Per-chunk start and end hooks; each is given the chunk's retry count.
 */
public interface ChunkListener {

    /**
     * <>chunk 开始下载时调用</>
     *
     * @param downloadChunk 正在下载的chunk
     * @param retryTimes    重新下载的次数
     */
    void onChunkStart(ChunkInfo downloadChunk, int retryTimes);

    /**
     * <>chunk 下载结束时调用</>
     *
     * @param p_download_chunk 正在下载的chunk
     * @param times            重新下载的次数
     */
    void onChunkEnd(ChunkInfo p_download_chunk, int times);

}
