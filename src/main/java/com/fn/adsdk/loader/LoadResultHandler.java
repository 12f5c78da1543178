/*
 * Handles load callbacks for one request. Unit lists are filtered against the current AdConfig of
 * loader.appKey and merged into UnitCache under unitKey. On failure it closes out the platform and
 * queues a ReportTask. Each callback looks up the platform's AdRequestManager in loader.loaders
 * and skips the manager step when none exists.
 */
package com.fn.adsdk.loader;

import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.config.AdConfigManager;
import com.fn.adsdk.task.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存加载结果
 */
public final class LoadResultHandler implements LoadCallback {
    public final AdRequest loader;
    public final String unitKey;
    public final AdConfig requestConfig;
    public final RequestBase request;
    /**
     * Only loadTimes[0] is read, as the reported time cost.
     */
    public final long[] loadTimes;
    public final ReportEvent tracker;

    public LoadResultHandler(AdRequest context, String key, AdConfig config, RequestBase rq, long[] times, ReportEvent reporter) {
        loader = context;
        unitKey = key;
        requestConfig = config;
        request = rq;
        loadTimes = times;
        tracker = reporter;
    }

    @Override
    public void onUnitsSorted(String platform, List<AdConfig.UnitConfig> sortedSlots) {
        AdRequestManager adManager = loader.loaders.get(platform);
        final AdConfig config = AdConfigManager.of(loader.context).getConfig(loader.appKey);
        final ArrayList<AdConfig.UnitConfig> units = new ArrayList<>();
        for (AdConfig.UnitConfig slot : sortedSlots) {
            // Units whose unitId the current config no longer contains are dropped; the rest are
            // merged into the cache by bid and also given to the manager as its sorted list.
            if (config.containsUnit(slot.unitId)) {
                units.add(slot);
            }
        }
        // addUnits does nothing unless putUnits has already created a placement for unitKey.
        UnitCache.getInstance().addUnits(unitKey, platform, units);
        if (null != adManager) {
            adManager.setSortedUnits(units);
        }
    }

    @Override
    public void onUnitsCached(String platform, List<AdConfig.UnitConfig> units) {
        final AdConfig config = AdConfigManager.of(loader.context).getConfig(loader.appKey);
        final ArrayList<AdConfig.UnitConfig> slots = new ArrayList<>();
        for (AdConfig.UnitConfig unit : units) {
            if (config.containsUnit(unit.unitId)) {
                slots.add(unit);
            }
            // The cache time is recorded for every unit, including those filtered out above.
            UnitTimestamps.getInstance().cacheTimes.put(unit.unitId, System.currentTimeMillis());
        }
        UnitCache.getInstance().addUnits(unitKey, platform, slots);
    }

    @Override
    public void onLoadFailed(String platform) {
        // 标记该平台的广告单元列表已使用
        UnitCache.getInstance().markUnitUsed(unitKey, platform);
        // After loading stops, the list reported is the one for the placement's current platform,
        // or the config's units if none is cached.
        final AdRequestManager adManager = loader.loaders.get(platform);
        if (null != adManager) {
            adManager.cancelLoading();
        }
        final List<AdConfig.UnitConfig> units = UnitCache.getInstance().getUnits(unitKey);
        // Bidding requests report sort type 1 and others 0; tracker.nextSeq() supplies the layer
        // level.
        TaskExecutor.getInstance().execute(new ReportTask(loader, platform, requestConfig,
                request.bidding ? 1 : 0, loadTimes[0],
                tracker.nextSeq(), units));
    }
}
