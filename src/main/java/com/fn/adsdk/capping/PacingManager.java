/*
 * Enforces a minimum time between shows, per ad type and per ad source, using show times kept in
 * preferences. recordPacing stores the current time on a background task. The two checks read that
 * time back and return true while the interval since it has not yet passed; an interval of -1
 * means no pacing.
 */
package com.fn.adsdk.capping;

import com.fn.adsdk.cache.CacheHelper;
import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.core.Constants;
import com.fn.adsdk.core.MainThreadExecutor;
import com.fn.adsdk.task.TaskExecutor;

/**
 * 广告频率管理器
 */

public final class PacingManager {

    public static PacingManager instance;

    public static PacingManager getInstance() {
        if (instance == null) {
            instance = new PacingManager();
        }
        return instance;
    }

    /**
     * 判断是否仍处于广告源的展示间隔内
     */
    public final boolean isPlacementPacingPassed(String adType, AdConfig.Placement adConfig) {
        // A null config returns true, the same answer as still being inside the interval.
        if (adConfig == null) {
            return true;
        }

        if (adConfig.pacingInterval == -1) {
            return false;
        }
        String keyName = "pacing_" + adType + "_" + adConfig.id;
        long timePref = CacheHelper.getLong(MainThreadExecutor.getInstance().getContext(), Constants.PACING_PREF_NAME, keyName, 0L);
        // A stored time in the future, as after the clock moves back, has both pacing keys
        // rewritten to now in the background, and this call returns false.
        if (System.currentTimeMillis() - timePref < 0) {
            String finalKeyName = adConfig.id;
            TaskExecutor.getInstance().execute(new PacingRecordTask(this, adType, finalKeyName));
            return false;
        }
        // For example, pacingInterval 30000 with the last show 10000 ms ago gives true.
        return System.currentTimeMillis() - timePref < adConfig.pacingInterval;
    }

    /**
     * 判断是否仍处于广告位的展示间隔内
     */
    public static boolean isPacingPassed(String adType, AdConfig adConfig) {
        if (adConfig == null) {
            return true;
        }

        if (adConfig.getPacing() == -1) {
            return false;
        }
        String keyName = "pacing_"+adType;
        long timePref = CacheHelper.getLong(MainThreadExecutor.getInstance().getContext(), Constants.PACING_PREF_NAME, keyName, 0L);
        // Same clock-back case as above, but only the ad type key is rewritten, synchronously and
        // ignoring failures.
        if (System.currentTimeMillis() - timePref < 0) {
            try {
                CacheHelper.putLong(MainThreadExecutor.getInstance().getContext(), Constants.PACING_PREF_NAME, keyName, System.currentTimeMillis());
            } catch (Exception e) {
            }
            return false;
        }
        return System.currentTimeMillis() - timePref < adConfig.getPacing();
    }

    /**
     * 记录展示时间
     */
    public final void recordPacing(String pacingId, String adType) {
        TaskExecutor.getInstance().execute(new PacingRecordTask(this, adType, pacingId));
    }
}
