package com.fn.adsdk.capping;

import com.fn.adsdk.cache.CacheHelper;
import com.fn.adsdk.core.Constants;
import com.fn.adsdk.core.MainThreadExecutor;

/**
 * 间隔时间记录任务
 */

public final class PacingRecordTask implements Runnable {

    public final String placement;
    public final String key;

    /**
     * The manager argument is not kept.
     */
    public PacingRecordTask(PacingManager manager, String placement, String key) {

        this.placement = placement;
        this.key = key;
    }

    @Override
    public void run() {
        // Stores the current time under pacing_<placement>_<key>, the form isPlacementPacingPassed
        // reads when placement is the ad type and key is the placement id, and under
        // pacing_<placement>, the ad type's key isPacingPassed reads.
        String keyName = "pacing_" + placement + "_" + key;

        try {
            CacheHelper.putLong(MainThreadExecutor.getInstance()
                    .getContext(), Constants.PACING_PREF_NAME, keyName, System
                    .currentTimeMillis());
            CacheHelper.putLong(MainThreadExecutor.getInstance()
                    .getContext(), Constants.PACING_PREF_NAME, "pacing_" + placement, System
                    .currentTimeMillis());
        } catch (Exception e) {

        }

    }
}
