package com.fn.adsdk.loader;

import com.fn.adsdk.base.AdBase;
import com.fn.adsdk.base.LoadedAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The loaded ads of each placement, with the adapter that loaded them and when they expire
 * (0 = no expiry), and the session of the placement's current request.
 */
public final class AdCacheManager {

    private static final AdCacheManager INSTANCE = new AdCacheManager();

    public final Map<String, String> requestSessions = new ConcurrentHashMap<>();
    public final Map<String, List<Entry>> caches = new ConcurrentHashMap<>();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public void onRequestStart(String placementId, String sessionId) {
        if (placementId != null && sessionId != null) {
            requestSessions.put(placementId, sessionId);
        }
    }

    public synchronized void addCache(String placementId, String unitGroupId, AdBase adapter, List<LoadedAd> ads, long expireMillis) {
        List<Entry> entries = caches.get(placementId);
        if (entries == null) {
            entries = new ArrayList<>();
            caches.put(placementId, entries);
        }
        Entry entry = new Entry();
        entry.unitGroupId = unitGroupId;
        entry.adapter = adapter;
        entry.ads = ads;
        entry.expireAt = expireMillis > 0 ? System.currentTimeMillis() + expireMillis : 0L;
        entries.add(entry);
    }

    /**
     * One cached load of a placement.
     */
    public static final class Entry {
        public String unitGroupId;
        public AdBase adapter;
        public List<LoadedAd> ads;
        public long expireAt;
    }
}
