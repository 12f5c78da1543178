/*
 * Caches one sorted unit list per platform key for each placement id and remembers the platform
 * stored last. putUnits creates or replaces a platform's list and evicts other platforms already
 * marked used. addUnits merges units into an existing list by bid. markUnitUsed flags a list so
 * that a later putUnits for another platform evicts it. getUnits returns a copy of the current
 * platform's list or falls back to the config's units. Mutators synchronize on the singleton,
 * while the getters read the concurrent maps without that lock.
 */
package com.fn.adsdk.loader;

import android.text.TextUtils;

import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.config.AdConfigManager;
import com.fn.adsdk.core.MainThreadExecutor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告单元数据缓存
 */
public final class UnitCache {
    public static UnitCache instance;

    /**
     * Synchronized so concurrent first calls share one lazily created instance.
     */
    public static synchronized UnitCache getInstance() {
        if (null == instance) {
            instance = new UnitCache();
        }
        return instance;
    }

    // 广告位缓存
    public ConcurrentHashMap<String /*placementId*/, Placement> placements =
            new ConcurrentHashMap<>();

    /**
     * 插入广告单元数据
     *
     * @param placementId 广告位id
     * @param platform    平台key
     * @param config      当前广告平台的配置信息
     * @param units       广告单元列表
     */
    public synchronized void putUnits(String placementId, String platform, AdConfig config, List<AdConfig.UnitConfig> units) {
        // A Placement is created when none exists; the units go into a fresh CopyOnWriteArrayList,
        // so later changes to the caller's list do not reach the cache.
        Placement placement = placements.get(placementId);
        if (null == placement) {
            placement = new Placement();
        }
        Placement.Slot slot = placement.new Slot();
        final CopyOnWriteArrayList<AdConfig.UnitConfig> slots = new CopyOnWriteArrayList<>();
        slots.addAll(units);
        slot.units = slots;
        placement.slots.put(platform, slot);
        // The platform stored last becomes currentKey, which getUnits and getCurrentKey read.
        placement.currentKey = platform;
        placements.put(placementId, placement);
        // Runs after the new unused slot is in place, and the stored platform is excluded from
        // eviction.
        Placement.refresh(placement, platform);
    }

    /**
     * 插入广告单元数据
     *
     * @param placementId 广告位id
     * @param platform    平台key
     * @param units       广告单元列表
     */
    public synchronized void addUnits(String placementId, String platform, List<AdConfig.UnitConfig> units) {
        final Placement placement = placements.get(placementId);
        if (null == placement) {
            return;
        }
        // Units for a platform without a slot are ignored.
        for (AdConfig.UnitConfig unit : units) {
            final Placement.Slot slot = placement.slots.get(platform);
            if (null != slot) {
                Placement.Slot.insertSorted(slot, unit);
            }
        }
    }

    /**
     * 查找 placement id对应的广告单元列表
     *
     * @param placementId 广告位id
     * @return 广告单元列表
     */
    public List<AdConfig.UnitConfig> getUnits(String placementId) {
        final Placement placement = placements.get(placementId);
        if (null != placement) {
            final Placement.Slot slot = placement.slots.get(placement.currentKey);
            if (null != slot && null != slot.units) {
                final ArrayList<AdConfig.UnitConfig> result = new ArrayList<>();
                // A copy is returned, so callers can change it without touching the cached list.
                result.addAll(slot.units);
                return result;
            }
        }
        // With no cached slot, the units of the placement's AdConfig are returned, or null if
        // there is no config.
        final AdConfig config = AdConfigManager.of(MainThreadExecutor.getInstance().getContext()).getConfig(placementId);
        return null != config ? config.getUnits() : null;
    }

    /**
     * 将平台对应的广告单元列表标记为已使用
     *
     * @param placementId 占位id
     * @param platform    平台key
     */
    public synchronized void markUnitUsed(String placementId, String platform) {
        final Placement placement = placements.get(placementId);
        if (null == placement) {
            return;
        }
        final Placement.Slot slot = placement.slots.get(platform);
        if (null != slot) {
            Placement.Slot.markUsed(slot);
        }
    }

    public String getCurrentKey(String placementId){
        final Placement placement = placements.get(placementId);
        // Unknown placements yield an empty string.
        String currentKey = "";
        if(placement != null){
            currentKey = placement.currentKey;
        }
        return currentKey;
    }

    public final class Placement {
        public String currentKey;
        public ConcurrentHashMap<String /*platform*/, Slot> slots = new ConcurrentHashMap<>();

        /**
         * Delegates to removeStale, which locks on the Placement itself rather than the cache.
         */
        public static void refresh(Placement placement, String platform) {
            placement.removeStale(platform);
        }

        // 移除已使用且不是当前平台的数据
        private synchronized void removeStale(String platform) {
            final Iterator<Map.Entry<String, Slot>> iterator = slots.entrySet().iterator();
            String key;
            Object objKey;
            while (iterator.hasNext()) {
                objKey = iterator.next().getKey();
                if (null == objKey) {
                    continue;
                }
                key = objKey.toString();
                // Evicts slots that are used and not the given platform; e.g. A used, B used and C
                // unused, refreshed with B, removes only A.
                if (slots.get(key).used &&
                        (!TextUtils.equals(platform, key))) {
                    iterator.remove();
                }
            }
        }

        public final class Slot {
            public CopyOnWriteArrayList<AdConfig.UnitConfig> units;
            public boolean used;

            /**
             * Once set, used is never cleared; a slot becomes unused again only when putUnits
             * replaces it.
             */
            private synchronized void markUsed() {
                if (used) {
                    return;
                }
                used = true;
            }

            // 按出价从高到低插入
            private synchronized void insertUnit(AdConfig.UnitConfig unit) {
                if (null == units) {
                    return;
                }
                // Units with priority -1 or a zero bid, and any unit added to an empty list, are
                // appended without comparison.
                if (unit.priority == -1 || unit.bidPrice == 0 || units.size() == 0) {
                    units.add(unit);
                    return;
                }
                // Otherwise the unit goes before the first entry that has priority -1 or a bid not
                // above its own, so on equal bids the new unit lands first; e.g. bids [5, 3] plus
                // 3 become [5, 3 new, 3]. If no entry matches, the unit is appended.
                for (int i = 0; i < units.size(); i++) {
                    if (units.get(i).priority == -1 || unit.bidPrice >= units.get(i).bidPrice) {
                        units.add(i, unit);
                        break;
                    } else {
                        if (i == units.size() - 1) {
                            units.add(unit);
                            break;
                        }
                    }
                }
            }

            public static void insertSorted(Slot slot, AdConfig.UnitConfig unit) {
                slot.insertUnit(unit);
            }

            public static void markUsed(Slot slot) {
                slot.markUsed();
            }
        }
    }
}
