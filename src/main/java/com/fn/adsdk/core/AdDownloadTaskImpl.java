/*
 * A reusable ad download task, set up through chained with-setters. bind marks the task in use,
 * stamps the time and starts the load through the AdLoader when both a loader and a session are
 * set. tryRelease takes each status change and frees the task on a final status unless it is
 * paused; setPaused also switches the Switchable. clear drops the session references so the task
 * can serve another session.
 */
package com.fn.adsdk.core;

import android.content.Context;
import android.util.SparseArray;

import com.fn.adsdk.ad.AdEventListener;
import com.fn.adsdk.ad.AdListener;
import com.fn.adsdk.api.AdSession;
import com.fn.adsdk.callback.AdLoader;
import com.fn.adsdk.callback.Switchable;

import java.lang.ref.WeakReference;

/**
 * The ad download task. It is in use from bind until its download ends (success -3, failure -1
 * or cancel -4) with no pause pending.
 */
public class AdDownloadTaskImpl implements AdDownloadTask {

    /**
     * A weak reference, so the task does not keep the context from being garbage collected.
     */
    public WeakReference<Context> contextRef;
    /**
     * Keyed by an int id; a second listener with the same id replaces the first, and a null
     * listener is ignored.
     */
    public final SparseArray<AdEventListener> listeners = new SparseArray<>();
    public AdSession session;
    public long processInterval;
    public AdListener adListener;
    public AdError adError;
    public AdLoader adLoader;
    public Switchable switchable;
    public int position;
    public boolean inUse;
    public boolean paused;
    /**
     * Set by bind and by every tryRelease call, so it records the last use whether or not the task
     * was freed.
     */
    public long lastUsedTime;

    @Override
    public AdDownloadTask withContext(Context context) {
        contextRef = new WeakReference<>(context);
        return this;
    }

    @Override
    public AdDownloadTask withListener(int id, AdEventListener listener) {
        if (listener != null) {
            listeners.put(id, listener);
        }
        return this;
    }

    @Override
    public AdDownloadTask withSession(AdSession session) {
        this.session = session;
        return this;
    }

    @Override
    public AdDownloadTask withProcessInterval(long interval) {
        this.processInterval = interval;
        return this;
    }

    @Override
    public AdDownloadTask withAdListener(AdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    @Override
    public AdDownloadTask withAdError(AdError adError) {
        this.adError = adError;
        return this;
    }

    @Override
    public AdDownloadTask withAdLoader(AdLoader adLoader) {
        this.adLoader = adLoader;
        return this;
    }

    @Override
    public AdDownloadTask withSwitchable(Switchable switchable) {
        this.switchable = switchable;
        return this;
    }

    @Override
    public AdDownloadTask updatePosition(int position) {
        this.position = position;
        return this;
    }

    @Override
    public void bind() {
        inUse = true;
        lastUsedTime = System.currentTimeMillis();
        // Without a loader or a session the task is still marked in use but no load starts, and it
        // stays in use until a final status reaches tryRelease.
        if (adLoader != null && session != null) {
            adLoader.loadAd(session, adListener, adError);
        }
    }

    @Override
    public boolean tryRelease(int status) {
        lastUsedTime = System.currentTimeMillis();
        // For example, status -3 while not paused frees the task and returns true. The same status
        // while paused returns false and leaves inUse unchanged, so the task stays in use until a
        // final status arrives after setPaused(false).
        if (!paused && (status == -3 || status == -1 || status == -4)) {
            inUse = false;
            return true;
        }
        return false;
    }

    @Override
    public boolean isInUse() {
        return inUse;
    }

    @Override
    public long getLastUsedTime() {
        return lastUsedTime;
    }

    @Override
    public void clear() {
        // position, processInterval, paused and lastUsedTime are not reset, so they carry over to
        // the next session unless they are set again.
        listeners.clear();
        session = null;
        adListener = null;
        adError = null;
        adLoader = null;
        switchable = null;
        contextRef = null;
        inUse = false;
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
        // The Switchable is enabled when not paused; with no Switchable only the flag changes, and
        // the flag alone still blocks release.
        if (switchable != null) {
            switchable.setEnabled(!paused);
        }
    }
}
