/*
 * Runs one placement's waterfall. setSortedUnits fills the waiting queue, and scheduleLoad moves
 * up to a batch of sources from its head into the requesting list. Each one is started on the task
 * executor, with a timeout posted on the main thread. Results come back through InternalCallback:
 * a load finishes the source and caches its ads, while a failure or a timeout finishes it and
 * requests the next single source. State changes run under the manager's monitor.
 */
package com.fn.adsdk.loader;

import android.content.Context;
import android.util.Log;

import com.fn.adsdk.base.AdBase;
import com.fn.adsdk.base.AdLoadListener;
import com.fn.adsdk.base.ErrorCode;
import com.fn.adsdk.base.LoadedAd;
import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.core.AdError;
import com.fn.adsdk.core.MainThreadExecutor;
import com.fn.adsdk.factory.AdapterFactory;
import com.fn.adsdk.task.TaskExecutor;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The waterfall of one placement: its ad sources wait in priority order, a batch of them is
 * requested at a time (each through its network adapter, with a timeout), and a failure or
 * timeout moves on to the next batch. Loaded ads go to AdCacheManager.
 */
public class AdRequestManager {

    public final WeakReference<Context> contextRef;
    public final String appId;
    public final String placementId;
    public final AdConfig adConfig;
    public final Map<String, AdBase> runningTasks = new ConcurrentHashMap<>();
    /**
     * Pending timeout runnables by unit id; finishSource and cancelLoading cancel them, so a
     * settled source is not failed a second time.
     */
    public final Map<String, Runnable> timeoutTasks = new ConcurrentHashMap<>();
    public final Map<String, Runnable> expireTasks = new ConcurrentHashMap<>();
    public final List<com.fn.adsdk.config.model.AdConfig> waitingSources = new CopyOnWriteArrayList<>();
    public final List<com.fn.adsdk.config.model.AdConfig> requestingSources = new CopyOnWriteArrayList<>();
    public final List<String> loadedUnits = new CopyOnWriteArrayList<>();
    public boolean paused;
    public boolean released;
    /**
     * 5 s and two sources at a time for a round scheduled with these values; after each failure,
     * onLoadError requests the next source alone with 3 s.
     */
    public long primaryTimeout = 5000L;
    public int primaryBatch = 2;
    public long alternateTimeout = 3000L;
    public int alternateBatch = 1;

    public AdRequestManager(Context context, String appId, String placementId, AdConfig adConfig) {
        this.contextRef = new WeakReference<>(context);
        this.appId = appId;
        this.placementId = placementId;
        this.adConfig = adConfig;
    }

    public static void printStatus(AdRequestManager manager) {
        Log.d("AdRequestManager", manager.placementId + " waiting:" + manager.waitingSources.size()
                + " requesting:" + manager.requestingSources.size() + " running:" + manager.runningTasks.size());
    }

    public void markLoading(AdBase adapter) {
        printStatus(this);
    }

    /**
     * The sorted units become the sources that wait to be requested.
     */
    public synchronized void setSortedUnits(List<AdConfig.UnitConfig> units) {
        waitingSources.clear();
        waitingSources.addAll(units);
        // Clearing paused lets a cancelled waterfall run again with the new list; sources still
        // requesting are left as they are.
        paused = false;
    }

    /**
     * Stops the waterfall: nothing more is requested and the pending timeouts are dropped.
     */
    public synchronized void cancelLoading() {
        // Loads already started still report and can still be cached, but a failure then schedules
        // nothing, and no timeout fires for them.
        paused = true;
        for (Runnable runnable : timeoutTasks.values()) {
            MainThreadExecutor.getInstance().cancel(runnable);
        }
        timeoutTasks.clear();
    }

    public synchronized void onLoadError(AdBase adapter, AdError error) {
        String unitId = unitIdOf(adapter);
        finishSource(unitId);
        Log.d("AdRequestManager", "load failed " + unitId + " " + (error == null ? "" : error.getFullMessage()));
        // A failure moves on: the next waiting source is requested alone with the alternate
        // timeout; with nothing waiting, the waterfall ends here.
        scheduleLoad(this, alternateTimeout, alternateBatch, true);
    }

    private synchronized void onLoaded(AdBase adapter, LoadedAd... ads) {
        String unitId = unitIdOf(adapter);
        finishSource(unitId);
        loadedUnits.add(unitId);
        // Expiry 0 is stored by AdCacheManager as no expiry; a load schedules no further batch,
        // unlike a failure.
        AdCacheManager.getInstance().addCache(placementId, unitId, adapter, ads == null ? null : Arrays.asList(ads), 0L);
    }

    private void finishSource(String unitId) {
        runningTasks.remove(unitId);
        Runnable timeout = timeoutTasks.remove(unitId);
        if (timeout != null) {
            MainThreadExecutor.getInstance().cancel(timeout);
        }
        // Every source with this unit id is removed; removing inside the loop works because
        // CopyOnWriteArrayList iterates a snapshot.
        for (com.fn.adsdk.config.model.AdConfig source : requestingSources) {
            if (unitId.equals(source.unitId)) {
                requestingSources.remove(source);
            }
        }
    }

    /**
     * Finds the unit id the adapter is registered under by identity; failing that, a
     * NetworkAdapter gives its own unitId, and any other adapter, or null, gives an empty id.
     */
    private String unitIdOf(AdBase adapter) {
        for (Map.Entry<String, AdBase> entry : runningTasks.entrySet()) {
            if (entry.getValue() == adapter) {
                return entry.getKey();
            }
        }
        return adapter instanceof com.fn.adsdk.adapter.NetworkAdapter ? ((com.fn.adsdk.adapter.NetworkAdapter) adapter).unitId : "";
    }

    /**
     * Requests the next batch of waiting sources, each with the given timeout.
     */
    public static void scheduleLoad(AdRequestManager manager, long timeout, int batch, boolean alternate) {
        synchronized (manager) {
            if (manager.paused || manager.released) {
                return;
            }
            // Example: with waiting A, B, C, D and batch 2 at 5 s, A and B start. If A fails,
            // onLoadError starts C alone with 3 s. If B then loads, nothing more starts. If C
            // times out, D starts.
            for (int i = 0; i < batch && !manager.waitingSources.isEmpty(); i++) {
                com.fn.adsdk.config.model.AdConfig source = manager.waitingSources.remove(0);
                manager.requestingSources.add(source);
                startRequest(manager, source, false, alternate, false);
                final String unitId = source.unitId;
                final AdRequestManager m = manager;
                Runnable timeoutTask = new Runnable() {
                    @Override
                    public void run() {
                        AdBase adapter = m.runningTasks.get(unitId);
                        // For a null adapter, onLoadError would resolve an empty unit id, so the
                        // source is finished here by its own id before the error is reported.
                        if (adapter == null) {
                            synchronized (m) {
                                m.finishSource(unitId);
                            }
                        }
                        m.onLoadError(adapter, AdError.create("2001", "", "Ad source load timeout: " + unitId));
                    }
                };
                manager.timeoutTasks.put(unitId, timeoutTask);
                MainThreadExecutor.getInstance().postDelayed(timeoutTask, timeout);
            }
        }
    }

    /**
     * Loads one source through its network adapter on the task thread.
     */
    public static void startRequest(AdRequestManager manager, com.fn.adsdk.config.model.AdConfig source,
                                    boolean isDefault, boolean isAlternate, boolean isBidding) {
        // A source AdapterFactory cannot build is not loaded; it stays in requestingSources until
        // its timeout, already posted by scheduleLoad, finishes it.
        AdBase adapter = AdapterFactory.create(source);
        if (adapter == null) {
            return;
        }
        AdConfig.UnitConfig unit;
        // AdLoadTask takes a UnitConfig, so any other source type is copied into a new one with
        // its unit id, firm id, extra and content.
        if (source instanceof AdConfig.UnitConfig) {
            unit = (AdConfig.UnitConfig) source;
        } else {
            unit = new AdConfig.UnitConfig();
            unit.unitId = source.unitId;
            unit.nwFirmId = source.nwFirmId;
            unit.adExtra = source.adExtra;
            unit.content = source.content;
        }
        Map<String, Object> extras = new HashMap<>();
        extras.put("is_default", isDefault);
        extras.put("is_bidding", isBidding);
        TaskExecutor.getInstance().execute(new AdLoadTask(manager, adapter, unit, extras));
    }

    /**
     * Hands an adapter's result back to the manager.
     */
    public class InternalCallback implements AdLoadListener {

        public final AdBase adapter;

        public InternalCallback(AdBase adapter) {
            this.adapter = adapter;
        }

        /**
         * Data without cached ads settles nothing; only onAdCacheLoaded or onAdLoadFail finish the
         * source and cancel its timeout.
         */
        @Override
        public void onAdDataLoaded() {
        }

        @Override
        public void onAdCacheLoaded(LoadedAd... ads) {
            onLoaded(adapter, ads);
        }

        @Override
        public void onAdLoadFail(String code, String msg) {
            onLoadError(adapter, ErrorCode.get("4001", code, msg));
        }
    }
}
