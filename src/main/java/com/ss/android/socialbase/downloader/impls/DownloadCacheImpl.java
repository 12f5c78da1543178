/*
 * Holds download records, their chunk lists and their segment maps in memory, each stored in its
 * own SparseArray keyed by the integer download id. Each mark method finds a record through
 * getDownloadInfo and changes its status code and byte counts in place. It returns that same
 * record, or null when the id is unknown. Record access locks on the downloadInfos array, while
 * adding and removing chunk lists locks on this object, so the two stores use different monitors.
 * The URL queries filter records by exact URL and a set of status codes, and syncChunks replaces a
 * download's chunk list with its parent and child chunks flattened into one list.
 */
package com.ss.android.socialbase.downloader.impls;

import android.text.TextUtils;
import android.util.SparseArray;

import com.fn.adsdk.model.DownloadChunk;
import com.fn.adsdk.model.DownloadInfo;
import com.fn.adsdk.segment.Segment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownloadCacheImpl implements com.ss.android.socialbase.downloader.downloader.IDownloadCache {

    /**
     * Records by download id; each method here that reads or writes its contents does so inside
     * synchronized (downloadInfos).
     */
    public final SparseArray<DownloadInfo> downloadInfos = new SparseArray<DownloadInfo>();

    /**
     * Chunks per download id; syncChunks stores parents and their children side by side in one
     * flat list, so an index lookup here can meet either kind.
     */
    public final SparseArray<List<DownloadChunk>> chunkLists = new SparseArray<List<DownloadChunk>>();
    /**
     * Segment maps per download id, each keyed by a Long; updateSegments stores the caller's map
     * object as is, without copying it.
     */
    public final SparseArray<Map<Long, Segment>> chunkMaps = new SparseArray<Map<Long, Segment>>();

    /**
     * 更新已下载字节数, 当前状态不是 -3、-2、-1、-7、-4 时设置状态为 4
     * @param downloadId 下载的id
     * @param curBytes 已下载字节数
     * @return 下载信息
     */
    @Override
    public DownloadInfo markDownloading(int downloadId, long curBytes) {
        final DownloadInfo downloadInfo = getDownloadInfo(downloadId);
        if (downloadInfo != null) {
            // The byte count only moves forward: with 500 stored, a call with 300 keeps 500, while
            // a call with 800 replaces it.
            if (curBytes > downloadInfo.getCurBytes()) {
                downloadInfo.setCurBytes(curBytes);
            }
            int status = downloadInfo.getStatus();
            // The values that block status 4 include -3, -2, -1 and -7, which markSucceeded,
            // markPaused, markFailed and markRetryDelay write, so a progress update leaves those
            // states in place.
            if (status != -3 && status != -2 && status != -1 && status != -7 && status != -4) {
                downloadInfo.setStatus(4);
            }
        }
        return downloadInfo;
    }

    /**
     * 设置子分块的偏移
     * @param downloadId 下载的id
     * @param subChunkIndex 子分块索引
     * @param chunkIndex 父分块索引
     * @param offset 偏移
     */
    @Override
    public void updateSubChunkOffset(int downloadId, int subChunkIndex, int chunkIndex, long offset) {
        final List<DownloadChunk> migrateDataList =
                chunkLists.get(downloadId);
        if (migrateDataList == null) {
            return;
        }

        // Only the first chunk with the given index that reports child chunks is looked at. The
        // loop ends there whether or not a child matched.
        for (DownloadChunk data : migrateDataList) {
            if (data == null || data.getChunkIndex() != chunkIndex || !data.hasChildChunks()) {
                continue;
            }
            if (data.getChildChunks() != null) {
                for (DownloadChunk childChunk : data.getChildChunks()) {
                    if (childChunk != null && childChunk.getChunkIndex() == subChunkIndex) {
                        childChunk.setCurrentOffset(offset);
                        break;
                    }
                }
            }
            break;
        }
    }

    /**
     * 删除下载信息、分块信息和分段信息
     * @param downloadId 下载的id
     */
    @Override
    public boolean clearDownloadData(int downloadId) {
        removeDownloadInfo(downloadId);
        removeDownloadChunks(downloadId);
        // Each removal does nothing when the id is absent, and the method returns true either way;
        // afterwards none of the three arrays holds the id.
        chunkMaps.remove(downloadId);
        return true;
    }

    /**
     * 设置下载状态为 -2
     * @param downloadId 下载的id
     * @param curBytes 已下载字节数
     * @return 下载信息
     */
    @Override
    public DownloadInfo markPaused(int downloadId, long curBytes) {
        final DownloadInfo downloadInfo = getDownloadInfo(downloadId);
        if (downloadInfo != null) {
            if (curBytes > downloadInfo.getCurBytes()) {
                downloadInfo.setCurBytes(curBytes);
            }
            // Unlike markDownloading, the status is set whatever it was before, even over the -3
            // that markSucceeded writes.
            downloadInfo.setStatus(-2);
        }
        return downloadInfo;
    }

    /**
     * 设置分块的偏移
     * @param downloadId 下载的id
     * @param chunkIndex 分块索引
     * @param offset 偏移
     */
    @Override
    public void updateChunkOffset(int downloadId, int chunkIndex, long offset) {
        final List<DownloadChunk> migrateDataList =
                chunkLists.get(downloadId);
        if (migrateDataList == null) {
            return;
        }
        // Only the first entry with the index is updated; a child placed earlier in the list with
        // the same index would be matched before a later parent.
        for (DownloadChunk data : migrateDataList) {
            if (data != null && data.getChunkIndex() == chunkIndex) {
                data.setCurrentOffset(offset);
                break;
            }
        }
    }

    @Override
    public void updateChunkIndex(int downloadId, int chunkIndex, int subChunkIndex, int newIndex) {
    }

    @Override
    public void updateChunks(int threadIndex, List<DownloadChunk> parseDataList) {
    }

    /**
     * 设置下载状态为 -1
     * @param downloadId 下载的id
     * @param downloadProgress 已下载字节数
     * @return 下载信息
     */
    @Override
    public DownloadInfo markFailed(int downloadId, long downloadProgress) {
        final DownloadInfo downloadInfo = getDownloadInfo(downloadId);
        if (downloadInfo != null) {
            if (downloadProgress > downloadInfo.getCurBytes()) {
                downloadInfo.setCurBytes(downloadProgress);
            }
            // The first-download flag is also cleared by markRetry and markSucceeded.
            downloadInfo.setStatus(-1);
            downloadInfo.setFirstDownload(false);
        }
        return downloadInfo;
    }

    /**
     * 设置下载状态为 -7
     * @param downloadId 下载的id
     * @return 下载信息
     */
    @Override
    public DownloadInfo markRetryDelay(int downloadId) {
        final DownloadInfo downloadInfo = getDownloadInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.setStatus(-7);
        }
        return downloadInfo;
    }

    /**
     * 设置下载状态为 -3
     * @param downloadId 下载的id
     * @param totalBytes 下载进度的总数
     * @return 下载信息
     */
    @Override
    public DownloadInfo markSucceeded(int downloadId, long totalBytes) {
        final DownloadInfo downloadInfo = getDownloadInfo(downloadId);
        if (downloadInfo != null) {
            // The stored count is raised to totalBytes when it is below it, so a finished record
            // reports its full size; a larger stored count is kept.
            if (totalBytes > downloadInfo.getCurBytes()) {
                downloadInfo.setCurBytes(totalBytes);
            }
            downloadInfo.setStatus(-3);
            downloadInfo.setFirstDownload(false);
            downloadInfo.setFirstSuccess(false);
        }
        return downloadInfo;
    }

    /**
     * 设置分块数量
     * @param downloadId 下载的id
     * @param chunkCount 分块数量
     * @return 下载信息
     */
    @Override
    public DownloadInfo updateChunkCount(int downloadId, int chunkCount) {
        final DownloadInfo downloadInfo = getDownloadInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.setChunkCount(chunkCount);
        }
        return downloadInfo;
    }

    /**
     * 设置总字节数和标记, 文件名为空时设置文件名, 并设置下载状态为 3
     * @param downloadId 下载的id
     * @return 下载信息
     */
    @Override
    public DownloadInfo markConnected(int downloadId, long totalBytes, String tag, String fileName) {
        final DownloadInfo downloadInfo = getDownloadInfo(downloadId);
        if (downloadInfo != null) {

            // Total size and tag are overwritten on every connect, but the file name is filled
            // only when none is stored and the new one is non-empty: with "a.apk" stored, any
            // passed name is ignored.
            downloadInfo.setTotalBytes(totalBytes);
            downloadInfo.setTag(tag);
            if (TextUtils.isEmpty(downloadInfo.getFileName()) && !TextUtils.isEmpty(fileName)) {
                downloadInfo.setFileName(fileName);
            }

            downloadInfo.setStatus(3);
        }
        return downloadInfo;
    }

    /**
     * 设置下载状态为 2
     * @param downloadId 下载的id
     * @return 下载信息
     */
    @Override
    public DownloadInfo markPrepare(int downloadId) {
        final DownloadInfo downloadInfo = getDownloadInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.setStatus(2);
        }
        return downloadInfo;
    }

    /**
     * 设置下载状态为 5
     * @param downloadId 下载的id
     * @return 下载信息
     */
    @Override
    public DownloadInfo markRetry(int downloadId) {
        final DownloadInfo downloadInfo = getDownloadInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.setStatus(5);
            downloadInfo.setFirstDownload(false);
        }
        return downloadInfo;
    }

    /**
     * 设置下载状态为 1
     * @param downloadId 下载的id
     * @return 下载信息
     */
    @Override
    public DownloadInfo markPending(int downloadId) {
        final DownloadInfo downloadInfo = getDownloadInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.setStatus(1);
        }
        return downloadInfo;
    }

    /**
     * 设置下载信息
     * @return 是否替换了已有的下载信息
     */
    @Override
    public boolean updateDownloadInfo(DownloadInfo downloadInfo) {
        // A null record stores nothing and the method returns true.
        if (downloadInfo == null) {
            return true;
        }
        boolean isReplace = false;
        synchronized (downloadInfos) {
            // Checking and putting under one lock keeps the replaced flag accurate when two
            // threads store the same id at once.
            isReplace = downloadInfos.get(downloadInfo.getId()) != null;
            downloadInfos.put(downloadInfo.getId(), downloadInfo);
        }
        return isReplace;
    }

    @Override
    public void syncDownloadInfo(DownloadInfo item) {
        // Same as updateDownloadInfo, with its boolean result discarded.
        updateDownloadInfo(item);
    }

    @Override
    public List<Segment> getSegments(int downloadId) {
    	Map<Long, Segment> chunkMap = chunkMaps.get(downloadId);
    	// An empty map is reported as null, the same as a missing one; otherwise the values are
    	// copied into a new list in the map's iteration order.
    	if (chunkMap != null && !chunkMap.isEmpty()) {
    		return new ArrayList<Segment>(chunkMap.values());
		}
    	return null;
    }

    @Override
    public Map<Long, Segment> getSegmentMap(int downloadId) {
        // Returns the stored map itself, so changes the caller makes show up in later getSegments
        // calls.
        return chunkMaps.get(downloadId);
    }

    @Override
    public boolean updateSegments(int downloadId, Map<Long, Segment> chunks) {
    	chunkMaps.put(downloadId, chunks);
    	// Any earlier map for the id is replaced, and false is returned in every case.
    	return false;
    }

    @Override
    public void removeSegments(int downloadId) {
        chunkMaps.remove(downloadId);
    }

    /**
     * 返回下载信息
     * @return 下载信息
     */
    @Override
    public DownloadInfo getDownloadInfo(int downloadId) {
        synchronized (downloadInfos) {
            DownloadInfo downloadInfo = null;
            try {
                // SparseArray.get gives null for an unknown id, so the result is null both for a
                // missing id and when the lookup throws.
                downloadInfo = downloadInfos.get(downloadId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return downloadInfo;
        }
    }

    /**
     * 查找状态为 -1 或 -7 的下载信息列表
     * @return 下载信息列表
     */
    @Override
    public List<DownloadInfo> getFailedDownloadInfos(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return null;
        }
        synchronized (downloadInfos) {
            // An empty URL or an empty cache gives null, while a populated cache with no match
            // gives an empty list, so callers see both forms.
            if (downloadInfos.size() == 0) {
                return null;
            }
            List<DownloadInfo> downloaderList = new ArrayList<DownloadInfo>();
            int size = downloadInfos.size();
            for (int i = 0; i < size; i++) {
                int id = downloadInfos.keyAt(i);
                DownloadInfo downloadInfo = downloadInfos.get(id);
                if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getDownloadUrl()) && downloadInfo.getDownloadUrl().equals(downloadUrl) && isFailedStatus(downloadInfo.getStatus())) {
                    downloaderList.add(downloadInfo);
                }
            }
            return downloaderList;
        }
    }
    private boolean isFailedStatus(int status) {
        // Matches the values markFailed (-1) and markRetryDelay (-7) write.
        return status == -1
                || status == -7;
    }

    /**
     * 查找状态为 -1、-2、-7、-4 或 -5 的下载信息列表
     * @return 下载信息列表
     */
    @Override
    public List<DownloadInfo> getUnfinishedDownloadInfos(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return null;
        }
        synchronized (downloadInfos) {
            if (downloadInfos.size() == 0) {
                return null;
            }
            List<DownloadInfo> downloaderList = new ArrayList<DownloadInfo>();
            int size = downloadInfos.size();
            for (int i = 0; i < size; i++) {
                int id = downloadInfos.keyAt(i);
                DownloadInfo downloadInfo = downloadInfos.get(id);
                if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getDownloadUrl()) && downloadInfo.getDownloadUrl().equals(downloadUrl) && isDownloadControlStatus(downloadInfo.getStatus())) {
                    downloaderList.add(downloadInfo);
                }
            }
            return downloaderList;
        }
    }
    private boolean isDownloadControlStatus(int status) {
        // Adds -2 from markPaused to the failed set, plus -4 and -5, which no method here writes.
        return status == -1
                || status == -2
                || status == -7
                || status == -4
                || status == -5;
    }
    /**
     * 清空下载缓存数据
     */
    @Override
    public void clearData() {
        synchronized (downloadInfos) {
            // Each array is cleared under the same monitor its other writers in this class use.
            downloadInfos.clear();
        }
        synchronized (this) {
            chunkLists.clear();
        }
    }

    /**
     * 返回状态为 -3 的下载信息列表
     * @return 下载信息列表
     */
    @Override
    public List<DownloadInfo> getSucceededDownloadInfos(String downloadedUrl) {
        if (TextUtils.isEmpty(downloadedUrl)) {
            return null;
        }
        synchronized (downloadInfos) {
            if (downloadInfos.size() == 0) {
                return null;
            }
            List<DownloadInfo> downloaderList = new ArrayList<DownloadInfo>();
            int size = downloadInfos.size();
            for (int i = 0; i < size; i++) {
                int id = downloadInfos.keyAt(i);
                DownloadInfo downloadInfo = downloadInfos.get(id);
                // -3 is the value markSucceeded writes; the URL must match exactly under
                // String.equals, so case and trailing characters count.
                if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getDownloadUrl()) && downloadInfo.getDownloadUrl().equals(downloadedUrl) && downloadInfo.getStatus() == -3) {
                    downloaderList.add(downloadInfo);
                }
            }
            return downloaderList;
        }
    }

    @Override
    public List<DownloadChunk> getDownloadChunks(int id) {
        // Returns the cached list itself, or null when no chunk was ever added under the id.
        return chunkLists.get(id);
    }

    /**
     * 按任务名查找下载信息
     * @return 下载信息列表
     */
    @Override
    public List<DownloadInfo> getDownloadInfosByTaskName(String taskName) {
        List<DownloadInfo> downloaderList = new ArrayList<DownloadInfo>();
        synchronized (downloadInfos) {
            try {
                int size = downloadInfos.size();
                for (int i = 0; i < size; i++) {
                    DownloadInfo downloadInfo = downloadInfos.valueAt(i);
                    // A null task name matches nothing and gives an empty list; if iteration
                    // throws, the exception is printed and the matches found so far are returned.
                    if (taskName != null && taskName.equals(downloadInfo.getTaskName())) {
                        downloaderList.add(downloadInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return downloaderList;
    }

    /**
     * 删除下载信息
     * @param downloadId 下载id
     */
    @Override
    public boolean removeDownloadInfo(int downloadId) {
        synchronized (downloadInfos) {
            downloadInfos.remove(downloadId);
        }
        return true;
    }

    /**
     * 缓存单个分块信息
     * @param chunk 单个分块信息
     */
    @Override
    public synchronized void addDownloadChunk(DownloadChunk chunk) {
        // The list is chosen by the chunk's own download id and created on first use; duplicates
        // are not checked, so adding one chunk twice stores it twice.
        int downloadId = chunk.getDownloadId();
        List<DownloadChunk> migrateDataList = chunkLists.get(downloadId);
        if (migrateDataList == null) {
            migrateDataList = new ArrayList<DownloadChunk>();
            chunkLists.put(downloadId, migrateDataList);
        }
        migrateDataList.add(chunk);
    }

    /**
     * 缓存多个分块信息, 含子分块
     * @param threadIndex 下载的id
     * @param parseDataList 多个分块信息
     */
    @Override
    public void syncChunks(int threadIndex, List<DownloadChunk> parseDataList) {
        if (parseDataList == null) {
            return;
        }
        // The old list for threadIndex is dropped first, so the result replaces rather than
        // extends it; each chunk is then filed under its own getDownloadId, not under threadIndex.
        removeDownloadChunks(threadIndex);
        for (DownloadChunk data : parseDataList) {
            if (data == null) {
                continue;
            }
            addDownloadChunk(data);
            // Each parent is followed at once by its children, giving a flat list such as parent
            // 0, child 0, child 1, parent 1; children of children are not walked.
            if (data.hasChildChunks()) {
                for (DownloadChunk childChunk : data.getChildChunks()) {
                    addDownloadChunk(childChunk);
                }
            }
        }
    }

    /**
     * 清除分块信息
     */
    @Override
    public synchronized void removeDownloadChunks(int threadIndex) {
        chunkLists.remove(threadIndex);
    }


    @Override
    public void updateDownloadChunk(DownloadChunk data) {
    }

    @Override
    public boolean isPersistent() {
        // Reports false; records live only in this object's arrays.
        return false;
    }

    @Override
    public boolean isSynced() {
        return false;
    }

    /**
     * 返回所有缓存下载信息
     * @return 所有缓存下载信息
     */
    public SparseArray<DownloadInfo> getDownloadInfos() {
        // Returns the live array, not a copy; the methods here lock on it before reading or
        // changing its contents.
        return downloadInfos;
    }

    /**
     * 返回所有缓存分块信息
     * @return 所有缓存分块信息
     */
    public SparseArray<List<DownloadChunk>> getChunkLists() {
        // Returns the live array, not a copy; the methods here that add or remove lists lock on
        // this object.
        return chunkLists;
    }
}
