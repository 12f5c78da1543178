/*
 * Holds process-wide SDK state in one eagerly built instance: the context and app id and key set
 * by init, a sync id made anew on each init, per-placement session ids made on first request, a
 * set of recorded usage names, and a handler bound to the main looper. Until init runs,
 * getContext, getAppId, getAppKey and getSyncId return null. runOnMainThread runs work inline when
 * already on the main thread and queues it otherwise. post, postDelayed and cancel all go through
 * the same handler, so cancel removes only runnables queued through it.
 */
package com.fn.adsdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The SDK's global state: the application context and ids, one session id per placement, and the
 * main-thread handler every callback is posted on.
 */
public final class MainThreadExecutor {

    private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

    /**
     * Built when the class loads; the main looper exists in every app process, so this works from
     * any thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only touched inside the synchronized getSessionId, which is what guards this plain HashMap.
     */
    private final Map<String, String> sessionIds = new HashMap<>();
    /**
     * Copy-on-write, so markUsage and isUsed need no lock; adding a name twice keeps one entry.
     */
    private final Set<String> usages = new CopyOnWriteArraySet<>();
    private Context context;
    private String appId;
    private String appKey;
    private String syncId;
    private String bkId;

    private MainThreadExecutor() {
    }

    public static MainThreadExecutor getInstance() {
        return INSTANCE;
    }

    public static MainThreadExecutor get() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appKey) {
        // Keeps the application context so no activity is held; falls back to the given context
        // when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        this.appKey = appKey;
        // Each init replaces the sync id, so it stays fixed only between init calls.
        this.syncId = generateId();
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * One session id per placement, made on first use.
     */
    public synchronized String getSessionId(String placementId) {
        // Example: the first call for "p1" stores a new id, and every later call for "p1" returns
        // that same id, since entries are never removed here.
        String sessionId = sessionIds.get(placementId);
        if (sessionId == null) {
            sessionId = generateId();
            sessionIds.put(placementId, sessionId);
        }
        return sessionId;
    }

    public String getSyncId() {
        return syncId;
    }

    public String getBkId() {
        return bkId;
    }

    public void setBkId(String bkId) {
        this.bkId = bkId;
    }

    public String generateId() {
        // A random UUID string is 36 characters with four hyphens; removing them leaves 32 hex
        // characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Notes that a device signal (mac, imei, oaid) was read.
     */
    public void markUsage(String name) {
        usages.add(name);
    }

    public boolean isUsed(String name) {
        return usages.contains(name);
    }

    public void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs at once on the caller's stack; posting from there
        // instead would defer it to a later message.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
