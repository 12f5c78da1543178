/*
 * Cancels one unit's pending timeout and expiry runnables on the main-thread executor, then asks
 * the manager to schedule its next load. Everything runs under the manager's monitor and is
 * skipped once the manager is released.
 */
package com.fn.adsdk.loader;

import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.core.MainThreadExecutor;

/**
 * 取消该广告单元的待执行任务并继续调度加载
 */
public final class ExpiredUnitTask implements Runnable {

    public final AdRequestManager adManager;
    public final AdConfig.UnitConfig unitConfig;
    public final boolean useAlternate;

    public ExpiredUnitTask(AdRequestManager adManager, AdConfig.UnitConfig unitConfig, boolean useAlternate) {
        this.adManager = adManager;
        this.unitConfig = unitConfig;
        this.useAlternate = useAlternate;
    }

    @Override
    public void run() {
        synchronized (adManager) {
            if (adManager.released) {
                return;
            }
            // Both runnables are looked up by unitId, cancelled if present and then removed, so a
            // repeated run for the same unit finds nothing to cancel.
            final Runnable task1 = adManager.timeoutTasks.get(unitConfig.unitId);
            final Runnable task2 = adManager.expireTasks.get(unitConfig.unitId);
            if (task1 != null) {
                MainThreadExecutor.getInstance().cancel(task1);
            }
            if (task2 != null) {
                MainThreadExecutor.getInstance().cancel(task2);
            }
            adManager.timeoutTasks.remove(unitConfig.unitId);
            adManager.expireTasks.remove(unitConfig.unitId);
            // useAlternate picks the alternate timeout and batch values and passes true; otherwise
            // the primary values are used with false.
            if (useAlternate) {
                AdRequestManager.scheduleLoad(adManager, adManager.alternateTimeout,
                        adManager.alternateBatch, true);
            } else {
                AdRequestManager.scheduleLoad(adManager, adManager.primaryTimeout,
                        adManager.primaryBatch, false);
            }
        }
    }
}
