/*
 * Callback a sub-loader uses to hand back successful and failed units, then signal it is done.
 */
package com.fn.adsdk.floatad;

import com.fn.adsdk.config.AdConfig;

import java.util.List;

public interface LoadCallback {

    void onFinished();

    void onDataLoaded(List<AdConfig.UnitConfig> success);

    void onDataFailed(List<AdConfig.UnitConfig> failed);
}
