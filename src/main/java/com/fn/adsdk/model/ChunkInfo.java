/*
 * Collects what a download engine needs for one task in the local process: the DownloadInfo, an
 * ordered list of chunk providers, three id-keyed listener tables and one slot per provider.
 * Setters and the add and put methods return this, so a task can be built in one chained
 * expression. Listener lookups go through listeners(mode), which picks the table for a
 * ThreadMode2, and lookups by position return null instead of throwing when out of range.
 */
package com.fn.adsdk.model;

import android.util.SparseArray;

import com.fn.adsdk.aidl.Cancelable;
import com.fn.adsdk.aidl.ChunkProvider;
import com.fn.adsdk.aidl.DownloadListener;
import com.fn.adsdk.aidl.Filter;
import com.fn.adsdk.aidl.JsonConfig;
import com.fn.adsdk.aidl.ListQuery;
import com.fn.adsdk.aidl.ProgressSink;
import com.fn.adsdk.aidl.RangeQuery;
import com.fn.adsdk.aidl.Reporter;
import com.fn.adsdk.aidl.UriResolver;
import com.fn.adsdk.config.ThreadMode2;
import com.ss.android.socialbase.downloader.downloader.float_;
import com.ss.android.socialbase.downloader.downloader.long_;

import java.util.ArrayList;
import java.util.List;

/**
 * A download task on the local side: its DownloadInfo, chunks, the listeners of each thread mode
 * and the providers the download engine asks (uri, json config, ranges, sizes, progress, hosts,
 * cancel, notification filter, reporter). The setters return this.
 */
public class ChunkInfo {

    public final DownloadInfo downloadInfo;
    public final List<ChunkProvider> chunks = new ArrayList<>();
    /**
     * Keyed by listener id; SparseArray keeps keys sorted, so a position passed to
     * getDownloadListener follows id order, not insertion order.
     */
    public final SparseArray<DownloadListener> mainListeners = new SparseArray<>();
    public final SparseArray<DownloadListener> subListeners = new SparseArray<>();
    public final SparseArray<DownloadListener> notificationListeners = new SparseArray<>();
    public UriResolver uriResolver;
    public JsonConfig jsonConfig;
    public RangeQuery rangeQuery;
    public long_ sizeProvider;
    public float_ rangeSizeProvider;
    public ProgressSink progressSink;
    public ListQuery listQuery;
    public Cancelable cancelable;
    public Filter filter;
    public Reporter reporter;

    public ChunkInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    /**
     * Null when there is no DownloadInfo, since the final field may still hold null.
     */
    public String getUrl() {
        return downloadInfo == null ? null : downloadInfo.getUrl();
    }

    public List<ChunkProvider> getChunks() {
        return chunks;
    }

    public ChunkProvider getChunkProvider(int index) {
        // An index outside 0..size-1 gives null, e.g. index 2 with two chunks added.
        return index >= 0 && index < chunks.size() ? chunks.get(index) : null;
    }

    public ChunkInfo addChunk(ChunkProvider chunk) {
        chunks.add(chunk);
        return this;
    }

    /**
     * SUB and NOTIFICATION get their own tables; every other mode, including null, falls to the
     * main table.
     */
    private SparseArray<DownloadListener> listeners(ThreadMode2 mode) {
        if (mode == ThreadMode2.SUB) {
            return subListeners;
        }
        return mode == ThreadMode2.NOTIFICATION ? notificationListeners : mainListeners;
    }

    public int getListenerCount(ThreadMode2 mode) {
        return listeners(mode).size();
    }

    public DownloadListener getDownloadListener(ThreadMode2 mode) {
        // Position 0 is the listener with the smallest id in that table, or null if the table is
        // empty.
        return getDownloadListener(mode, 0);
    }

    public DownloadListener getDownloadListener(ThreadMode2 mode, int index) {
        SparseArray<DownloadListener> list = listeners(mode);
        // index is a position, not a listener id: with ids 7 and 3 registered, index 0 returns the
        // listener of id 3.
        return index >= 0 && index < list.size() ? list.valueAt(index) : null;
    }

    public ChunkInfo putListener(int id, DownloadListener listener) {
        // put replaces any listener already stored under the same id.
        mainListeners.put(id, listener);
        return this;
    }

    public ChunkInfo putSubListener(int id, DownloadListener listener) {
        subListeners.put(id, listener);
        return this;
    }

    public ChunkInfo putNotificationListener(int id, DownloadListener listener) {
        notificationListeners.put(id, listener);
        return this;
    }

    public ChunkInfo putListeners(SparseArray<DownloadListener> listeners, ThreadMode2 mode) {
        SparseArray<DownloadListener> target = listeners(mode);
        // Entries are copied one by one; an id already in the target is overwritten, and the
        // passed array itself is not kept.
        for (int i = 0; i < listeners.size(); i++) {
            target.put(listeners.keyAt(i), listeners.valueAt(i));
        }
        return this;
    }

    public UriResolver getUriResolver() {
        return uriResolver;
    }

    public ChunkInfo setUriResolver(UriResolver uriResolver) {
        this.uriResolver = uriResolver;
        return this;
    }

    public JsonConfig getJsonConfig() {
        return jsonConfig;
    }

    public ChunkInfo setJsonListener(JsonConfig jsonConfig) {
        this.jsonConfig = jsonConfig;
        return this;
    }

    public RangeQuery getRangeQuery() {
        return rangeQuery;
    }

    public ChunkInfo setRangeQuery(RangeQuery rangeQuery) {
        this.rangeQuery = rangeQuery;
        return this;
    }

    public long_ getSizeProvider() {
        return sizeProvider;
    }

    public ChunkInfo setChunkSizeService(long_ sizeProvider) {
        this.sizeProvider = sizeProvider;
        return this;
    }

    public float_ getRangeSizeProvider() {
        return rangeSizeProvider;
    }

    public ChunkInfo setRangeSizeProvider(float_ rangeSizeProvider) {
        this.rangeSizeProvider = rangeSizeProvider;
        return this;
    }

    public ProgressSink getProgressSink() {
        return progressSink;
    }

    public ChunkInfo setProgressSink(ProgressSink progressSink) {
        this.progressSink = progressSink;
        return this;
    }

    public ListQuery getListQuery() {
        return listQuery;
    }

    public ChunkInfo setListQuery(ListQuery listQuery) {
        this.listQuery = listQuery;
        return this;
    }

    public Cancelable getCancelable() {
        return cancelable;
    }

    public ChunkInfo setCancelable(Cancelable cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public Filter getFilter() {
        return filter;
    }

    public ChunkInfo setFilter(Filter filter) {
        this.filter = filter;
        return this;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public ChunkInfo setReporter(Reporter reporter) {
        this.reporter = reporter;
        return this;
    }
}
