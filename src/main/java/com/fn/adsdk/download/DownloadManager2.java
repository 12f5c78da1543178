/*
 * Keeps one download task per session key, recycles released tasks through an idle pool, and fans
 * out download status and event callbacks to registered listeners on the main thread.
 * startDownload first looks in tasksByKey. A hit is rebound to the new context, listener and
 * session; a miss takes an idle task or creates one, and both store the task under the session
 * key. onStatusChanged is the return path: a task that accepts release moves from tasksByKey to
 * idleTasks. At most once per five minutes, idle tasks unused for over five minutes are cleared
 * and dropped. Listeners are held directly or through SoftReference depending on a feature flag,
 * so every reader of the list must handle both forms.
 */
package com.fn.adsdk.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.fn.adsdk.core.AdError;
import com.fn.adsdk.ad.AdEventListener;
import com.fn.adsdk.ad.AdListener;
import com.fn.adsdk.api.AdSession;
import com.fn.adsdk.callback.AdLoader;
import com.fn.adsdk.callback.Switchable;
import com.fn.adsdk.core.AdDownloadTask;
import com.fn.adsdk.core.AdDownloadTaskImpl;
import com.fn.adsdk.listener.DownloadStatusListener;
import com.fn.adsdk.model.DownloadInfo;
import com.fn.adsdk.settings.FeatureFlags;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadManager2 {
    /**
     * Created lazily by getInstance with double-checked locking; volatile so other threads see the
     * fully built object once the reference is set.
     */
    public static volatile DownloadManager2 instance;
    /**
     * Released tasks waiting for reuse; onStatusChanged appends to the end and reuseOrCreateTask
     * takes from the front.
     */
    public final List<AdDownloadTask> idleTasks = new CopyOnWriteArrayList<>();
    /**
     * Active tasks keyed by session key; putting a key again replaces the earlier entry, so there
     * is at most one task per key.
     */
    public final Map<String, AdDownloadTask> tasksByKey = new ConcurrentHashMap<>();
    /**
     * Holds DownloadStatusListener objects or SoftReferences to them, hence the Object type;
     * copy-on-write lets the notify loops iterate while removeListener deletes entries.
     */
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    /**
     * notifyDownloadStatus and notifyDownloadEvent post here, so those callbacks run on the main
     * thread whichever thread reports the change.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Epoch milliseconds of the last idle sweep; starting at 0 makes the first status change for a
     * known key run a sweep.
     */
    public long lastCleanupTime = 0;

    /**
     * Empty or unknown keys are ignored, and the idle sweep runs only when the key is present in
     * tasksByKey.
     */
    public void onStatusChanged(String key, int newStatus) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        AdDownloadTask changedTask = tasksByKey.get(key);
        if (changedTask != null) {
            // A task is pooled only when tryRelease accepts this status; it then leaves the active
            // map, so the same key later gets a rebound pooled task or a new one.
            if (changedTask.tryRelease(newStatus)) {
                idleTasks.add(changedTask);
                tasksByKey.remove(key);
            }
            long now = System.currentTimeMillis(); // 记录当前时间
            // 每隔5分钟清理一次长时间未使用的空闲任务
            if (now - lastCleanupTime >= 300000) {
                // The stamp is set before sweeping; after a sweep at t=0, a status change at
                // t=299999 skips the sweep and one at t=300000 runs it.
                lastCleanupTime = now;
                // Shares the manager lock with reuseOrCreateTask, so a task cannot be taken from
                // the pool while the sweep collects and removes entries.
                synchronized (this) {
                if (!idleTasks.isEmpty()) {
                    long currentMillis = System.currentTimeMillis();
                    // Expired tasks are gathered first and removed with a single removeAll after
                    // the loop.
                    List<AdDownloadTask> toRemove = new ArrayList<>();
                    for (AdDownloadTask task : idleTasks) {
                        // Tasks still in use are kept regardless of how long ago they were last
                        // used.
                        if (task.isInUse()) {
                            continue;
                        }
                        // Idle time must be strictly over 300000 ms; a task last used exactly
                        // 300000 ms ago survives this sweep.
                        if (currentMillis - task.getLastUsedTime() > 300000L) {
                            task.clear();
                            toRemove.add(task);
                        }
                    }
                    if (!toRemove.isEmpty()) {
                        idleTasks.removeAll(toRemove);
                    }
                }
                }
            }
        }
    }

    public static DownloadManager2 getInstance() {
        if (instance == null) {
            synchronized (DownloadManager2.class) {
                if (instance == null) {
                    instance = new DownloadManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Static accessor that ListenerDispatchTask uses to walk the raw list, which may hold
     * SoftReference wrappers as well as listeners.
     */
    public static CopyOnWriteArrayList getListeners(DownloadManager2 manager) {
        return manager.listeners;
    }

    // 创建一个新的下载任务
    private void createTask(Context context, int id, AdEventListener adEventListener, AdSession adSession) {
        // A null session creates nothing; the key itself is checked by startDownload before either
        // creation path runs.
        if (adSession == null) {
            return;
        }
        AdDownloadTask taskBase = new AdDownloadTaskImpl();
        // bind comes last, after context, listener and session are set, and the task is stored
        // under the key only after binding.
        taskBase.withContext(context)
                .withListener(id, adEventListener)
                .withSession(adSession)
                .bind();
        // 保存映射
        tasksByKey.put(adSession.getKey(), taskBase);
    }

    /**
     * The size check repeats the caller's isEmpty test under the lock, so if the sweep emptied the
     * pool in between, a new task is created instead.
     */
    private synchronized void reuseOrCreateTask(Context context, int id, AdEventListener adEventListener, AdSession adSession) {
        if (idleTasks.size() <= 0) {
            createTask(context, id, adEventListener, adSession);
        } else {
            // Takes the oldest pooled task and rebinds it with the same chain createTask uses.
            AdDownloadTask removed = idleTasks.remove(0);
            removed.withContext(context)
                    .withListener(id, adEventListener)
                    .withSession(adSession)
                    .bind();
            tasksByKey.put(adSession.getKey(), removed);
        }
    }

    /**
     * Returns the active task only when it is an AdDownloadTaskImpl; an empty map, an empty key,
     * an unknown key or another implementation all give null.
     */
    public AdDownloadTaskImpl findTask(String key) {
        if (tasksByKey == null || tasksByKey.size() == 0 || TextUtils.isEmpty(key)) {
            return null;
        }
        AdDownloadTask task = tasksByKey.get(key);
        if (task instanceof AdDownloadTaskImpl) {
            return (AdDownloadTaskImpl) task;
        }
        return null;
    }

    // 开始下载任务
    public void startDownload(Context context, int id, AdEventListener adEventListener, AdSession adSession) {
        // A null session or empty key starts nothing, so every task stored in tasksByKey has a
        // non-empty key.
        if (adSession == null || TextUtils.isEmpty(adSession.getKey())) {
            return;
        }

        // A key that already has a task is rebound in place with the new context, listener and
        // session; no second task is made.
        AdDownloadTask taskBase = tasksByKey.get(adSession.getKey());
        if (taskBase != null) {
            taskBase.withContext(context)
                    .withListener(id, adEventListener)
                    .withSession(adSession)
                    .bind();
            return;
        }
        // Checking the pool first skips the lock when nothing can be reused; reuseOrCreateTask
        // checks again while holding it.
        if (idleTasks.isEmpty()) {
            createTask(context, id, adEventListener, adSession);
        } else {
            reuseOrCreateTask(context, id, adEventListener, adSession);
        }
    }

    /**
     * With fix_listener_oom on, the listener is held through a SoftReference, so this list does
     * not keep it strongly reachable. The flag is read on each add, so one list can mix both
     * forms.
     */
    public void addListener(DownloadStatusListener listener) {
        if (listener != null) {
            boolean fixOom = FeatureFlags.getGlobal().getBoolean("fix_listener_oom", false);
            if (fixOom) {
                listeners.add(new SoftReference<>(listener));
            } else {
                listeners.add(listener);
            }
        }
    }

    /**
     * Takes the listener's entry away, plain or soft, and any soft entry already cleared.
     */
    public void removeListener(DownloadStatusListener listener) {
        // The copy-on-write snapshot allows removal inside the loop; a listener added twice has
        // both entries removed.
        for (Object obj : listeners) {
            Object referent = obj instanceof SoftReference ? ((SoftReference) obj).get() : obj;
            if (referent == null || referent == listener) {
                listeners.remove(obj);
            }
        }
    }

    /**
     * The list is read when the posted runnable runs, not at this call, so a listener added in
     * between is also notified. Soft entries are called only while their referent is alive.
     */
    public void notifyDownloadStatus(AdSession adSession,
                                     @Nullable AdError adError,
                                     @Nullable AdListener adListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object obj : listeners) {
                    if (obj instanceof DownloadStatusListener) {
                        ((DownloadStatusListener) obj).onDownloadStatus(adSession, adError, adListener);
                    } else if (obj instanceof SoftReference) {
                        Object referent = ((SoftReference) obj).get();
                        if (referent instanceof DownloadStatusListener) {
                            ((DownloadStatusListener) referent).onDownloadStatus(adSession, adError, adListener);
                        }
                    }
                }
            }
        });
    }

    /**
     * Same main-thread fan-out as notifyDownloadStatus, calling onDownloadEvent instead.
     */
    public void notifyDownloadEvent(DownloadInfo downloadInfo) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object obj : listeners) {
                    if (obj instanceof DownloadStatusListener) {
                        ((DownloadStatusListener) obj).onDownloadEvent(downloadInfo);
                    } else if (obj instanceof SoftReference) {
                        Object referent = ((SoftReference) obj).get();
                        if (referent instanceof DownloadStatusListener) {
                            ((DownloadStatusListener) referent).onDownloadEvent(downloadInfo);
                        }
                    }
                }
            }
        });
    }

    /**
     * Applies per-ad settings to the active task for the key; empty or unknown keys do nothing,
     * and updatePosition runs after all the setters.
     */
    public void configureTask(String key, long processInterval, int position, AdListener adListener,
                              AdError adError, AdLoader adLoader, Switchable switchable) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        AdDownloadTask task = tasksByKey.get(key);
        if (task != null) {
            task.withProcessInterval(processInterval)
                    .withAdListener(adListener)
                    .withAdError(adError)
                    .withAdLoader(adLoader)
                    .withSwitchable(switchable)
                    .updatePosition(position);
        }
    }

    /**
     * Reaches only active tasks; pooled tasks and unknown keys are unaffected.
     */
    public void setTaskPaused(String key, boolean paused) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        AdDownloadTask task = tasksByKey.get(key);
        if (task != null) {
            task.setPaused(paused);
        }
    }

}
