package com.fn.adsdk.loader;

import java.util.List;

import com.fn.adsdk.config.AdConfig;

/**
 * Implemented by LoadResultHandler, which ties each result to one placement's unit cache.
 */
public interface LoadCallback {
    /**
     * @param platform    当前请求的平台key
     * @param sortedSlots 当前请求的广告单元信息
     */
    void onUnitsSorted(String platform, List<AdConfig.UnitConfig> sortedSlots);

    /**
     * @param platform 当前平台
     * @param units    广告单元
     */
    void onUnitsCached(String platform, List<AdConfig.UnitConfig> units);

    /**
     * @param platform 当前请求的平台key
     */
    void onLoadFailed(String platform);
}
