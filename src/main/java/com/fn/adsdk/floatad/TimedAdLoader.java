/*
 * Sorts a slot's unit configs by cached ad type into up to three sub-loaders, runs them under one
 * listener and delivers their results in batches. Sub-loader callbacks append units to
 * synchronized success and failed buffers through addResults. flushResults hands the buffers to
 * the listener after the FlushTimerTask fires, on each tertiary success, and once all three
 * sub-loaders have finished. start must follow construction, because it attaches the listener,
 * arms the timer and wires the callbacks. finishIfComplete cancels the timer, flushes one last
 * time, reports onLoadFailed and drops the listener once every finished flag is set.
 */
package com.fn.adsdk.floatad;

import com.fn.adsdk.common.BaseLoader;
import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.loader.AdLoadListener;
import com.fn.adsdk.loader.AdSlot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

public class TimedAdLoader extends BaseLoader {

    public String slotId;

    public PrimaryLoader primary;
    public SecondaryLoader secondary;
    public TertiaryLoader tertiary;

    /**
     * Timer created in start and cancelled and cleared by finishIfComplete.
     */
    public Timer timer;
    /**
     * Delay before the timer-driven flush; start falls back to 2000 ms when this is zero or
     * negative.
     */
    public long delayMillis;
    public long timeoutMillis;
    /**
     * Copied into each sub-loader by start, so setPollingEnabled only has an effect if it is
     * called before start.
     */
    public boolean pollingEnabled;
    /**
     * Set when the timer fires; from then on every addResults call flushes at once instead of
     * buffering.
     */
    public boolean flushRequested;

    /**
     * A flag starts true when its group has no configs, so a missing sub-loader never blocks
     * completion.
     */
    public boolean primaryFinished;
    public boolean secondaryFinished;
    public boolean tertiaryFinished;

    public AdLoadListener listener;

    /**
     * Holds results between flushes; flushResults copies and clears the buffers while holding the
     * loader's monitor.
     */
    public List<AdConfig.UnitConfig> successItems = Collections.synchronizedList(new ArrayList<AdConfig.UnitConfig>());
    public List<AdConfig.UnitConfig> failedItems = Collections.synchronizedList(new ArrayList<AdConfig.UnitConfig>());

    public TimedAdLoader(AdSlot adSlot) {
        this.slotId = adSlot.slotId;
        this.delayMillis = adSlot.delayMillis;
        this.timeoutMillis = adSlot.timeoutMillis;

        List<AdConfig.UnitConfig> configs = adSlot.configs;
        List<AdConfig.UnitConfig> primaryConfigs = null;
        List<AdConfig.UnitConfig> secondaryConfigs = null;
        List<AdConfig.UnitConfig> tertiaryConfigs = null;

        // Types 1 and 3 go to the primary loader, 2 to the secondary, 5 to the tertiary.
        final int size = configs.size();
        for (int i = 0; i < size; i++) {
            AdConfig.UnitConfig config = configs.get(i);
            int adType = config.cachedAdType;
            // A config whose cachedAdType is anything other than 1, 2, 3 or 5 is not assigned to
            // any loader and is never loaded.
            if (adType == 1 || adType == 3) {
                if (primaryConfigs == null) {
                    // The list is sized to the full config count because that is the upper bound
                    // for any group.
                    primaryConfigs = new ArrayList<AdConfig.UnitConfig>(size);
                }
                primaryConfigs.add(config);
            } else if (adType == 2) {
                if (secondaryConfigs == null) {
                    secondaryConfigs = new ArrayList<AdConfig.UnitConfig>(size);
                }
                secondaryConfigs.add(config);
            } else if (adType == 5) {
                if (tertiaryConfigs == null) {
                    tertiaryConfigs = new ArrayList<AdConfig.UnitConfig>(size);
                }
                tertiaryConfigs.add(config);
            }
        }
        if (primaryConfigs != null && primaryConfigs.size() > 0) {
            // Only the primary group is built through toPrimaryRequests; the other two use
            // toRequests.
            primary = new PrimaryLoader(adSlot.toPrimaryRequests(primaryConfigs));
        } else {
            primaryFinished = true;
        }
        if (secondaryConfigs != null && secondaryConfigs.size() > 0) {
            secondary = new SecondaryLoader(adSlot.toRequests(secondaryConfigs));
        } else {
            secondaryFinished = true;
        }
        if (tertiaryConfigs != null && tertiaryConfigs.size() > 0) {
            tertiary = new TertiaryLoader(adSlot.toRequests(tertiaryConfigs));
        } else {
            tertiaryFinished = true;
        }
    }

    public static boolean requestFlush(TimedAdLoader timedAdLoader) {
        timedAdLoader.flushRequested = true;
        return true;
    }

    public static void flushFromTask(TimedAdLoader timedAdLoader) {
        timedAdLoader.flushResults();
    }

    public static boolean markTertiaryDone(TimedAdLoader timedAdLoader) {
        timedAdLoader.tertiaryFinished = true;
        return true;
    }

    /**
     * Results go to the success buffer when success is set, else to the failed one. Unless the
     * timer has fired or isTC is set, results stay buffered.
     */
    public static void addResults(TimedAdLoader timedAdLoader, boolean success, List<AdConfig.UnitConfig> ad, boolean isTC) {
        // Appends while holding the same monitor that flushResults takes, so a concurrent flush
        // cannot clear the buffers partway through an append.
        synchronized (timedAdLoader) {
            if (success) {
                timedAdLoader.successItems.addAll(ad);
            } else {
                timedAdLoader.failedItems.addAll(ad);
            }
        }
        // For example, a primary success before the timer fires is only buffered, while a later
        // tertiary success passes isTC and flushes it together with everything else buffered.
        if (timedAdLoader.flushRequested || isTC) {
            timedAdLoader.flushResults();
        }
    }

    private void flushResults() {
        synchronized (this) {
            int successCount = successItems.size();
            int failureCount = failedItems.size();
            // When both buffers are empty nothing is sent, so a flush with no new results produces
            // no listener calls.
            if (successCount > 0 || failureCount > 0) {
                ArrayList<AdConfig.UnitConfig> successResults = new ArrayList<AdConfig.UnitConfig>();
                ArrayList<AdConfig.UnitConfig> failedResults = new ArrayList<AdConfig.UnitConfig>();
                synchronized (this) {
                    if (successCount > 0) {
                        successResults.addAll(successItems);
                        successItems.clear();
                    }
                    if (failureCount > 0) {
                        failedResults.addAll(failedItems);
                        failedItems.clear();
                    }
                }
                // The buffers are cleared even when no listener is attached, so results arriving
                // after teardown are discarded.
                if (listener != null) {
                    if (successResults.size() > 0) {
                        // Successes are sorted by the units' natural order before delivery;
                        // failures are passed on unsorted.
                        Collections.sort(successResults);
                        listener.onUnitsSorted(slotId, successResults);
                    }
                    if (failedResults.size() > 0) {
                        listener.onUnitsCached(slotId, failedResults);
                    }
                }
            }
        }
    }

    public static boolean markSecondaryDone(TimedAdLoader timedAdLoader) {
        timedAdLoader.secondaryFinished = true;
        return true;
    }

    public static void finishIfComplete(TimedAdLoader timedAdLoader) {
        // Each onFinished sets its own flag and then calls this method, so the teardown runs only
        // for the call that sets the last flag.
        if (timedAdLoader.primaryFinished && timedAdLoader.secondaryFinished && timedAdLoader.tertiaryFinished) {
            if (timedAdLoader.timer != null) {
                // Cancelling the timer stops a pending FlushTimerTask from running after teardown.
                timedAdLoader.timer.cancel();
                timedAdLoader.timer = null;
            }
            timedAdLoader.release();
            // This final flush delivers anything still buffered before the listener hears that the
            // load has ended.
            timedAdLoader.flushResults();
            if (timedAdLoader.listener != null) {
                // onLoadFailed is reported whenever all groups finish, even when units were
                // delivered as successes.
                timedAdLoader.listener.onLoadFailed(timedAdLoader.slotId);
            }
            if (timedAdLoader.primary != null) {
                timedAdLoader.primary = null;
            }
            if (timedAdLoader.secondary != null) {
                timedAdLoader.secondary = null;
            }
            // With the listener cleared, any later flush empties the buffers without delivering
            // them.
            timedAdLoader.listener = null;
        }
    }

    public static boolean markPrimaryDone(TimedAdLoader timedAdLoader) {
        timedAdLoader.primaryFinished = true;
        return true;
    }

    public final void setPollingEnabled(boolean isPollingOn) {
        this.pollingEnabled = isPollingOn;
    }

    public final void start(AdLoadListener callback) {
        this.listener = callback;
        this.timer = new Timer();
        // For example, delayMillis 0 schedules the flush at 2000 ms, and delayMillis 500 schedules
        // it at 500 ms.
        this.timer.schedule(new FlushTimerTask(this), delayMillis > 0 ? delayMillis : 2000L);
        super.setTimeout(timeoutMillis);
        if (this.primary != null) {
            this.primary.pollingEnabled = pollingEnabled;
            // The three sub-loaders share the same buffers; they differ only in which finished
            // flag they set and in tertiary successes flushing at once.
            this.primary.setCallback(new com.fn.adsdk.floatad.LoadCallback() {
                @Override
                public final void onDataLoaded(List<AdConfig.UnitConfig> ad) {
                    addResults(TimedAdLoader.this, true, ad, false);
                }

                @Override
                public final void onDataFailed(List<AdConfig.UnitConfig> ad) {
                    addResults(TimedAdLoader.this, false, ad, false);
                }

                @Override
                public final void onFinished() {
                    markPrimaryDone(TimedAdLoader.this);
                    finishIfComplete(TimedAdLoader.this);
                }
            });
        }
        if (this.secondary != null) {
            this.secondary.pollingEnabled = pollingEnabled;
            this.secondary.setCallback(new com.fn.adsdk.floatad.LoadCallback() {
                @Override
                public final void onDataLoaded(List<AdConfig.UnitConfig> ad) {
                    addResults(TimedAdLoader.this, true, ad, false);
                }

                @Override
                public final void onDataFailed(List<AdConfig.UnitConfig> ad) {
                    addResults(TimedAdLoader.this, false, ad, false);
                }

                @Override
                public final void onFinished() {
                    markSecondaryDone(TimedAdLoader.this);
                    finishIfComplete(TimedAdLoader.this);
                }
            });
        }
        if (this.tertiary != null) {
            this.tertiary.pollingEnabled = pollingEnabled;
            this.tertiary.setCallback(new com.fn.adsdk.floatad.LoadCallback() {
                @Override
                public final void onDataLoaded(List<AdConfig.UnitConfig> ad) {
                    // Only tertiary successes pass isTC as true and force an immediate flush;
                    // tertiary failures are buffered like the rest.
                    addResults(TimedAdLoader.this, true, ad, true);
                }

                @Override
                public final void onDataFailed(List<AdConfig.UnitConfig> ad) {
                    addResults(TimedAdLoader.this, false, ad, false);
                }

                @Override
                public final void onFinished() {
                    markTertiaryDone(TimedAdLoader.this);
                    finishIfComplete(TimedAdLoader.this);
                }
            });
        }
    }

    @Override
    public final void cancel() {
        if (!primaryFinished && primary != null) {
            primary.cancel();
        }
        if (!secondaryFinished && secondary != null) {
            secondary.cancel();
        }
        if (!tertiaryFinished && tertiary != null) {
            tertiary.cancel();
        }
    }
}
