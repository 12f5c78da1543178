package com.fn.adsdk.core;

import android.content.Context;

import com.fn.adsdk.ad.AdEventListener;
import com.fn.adsdk.ad.AdListener;
import com.fn.adsdk.api.AdSession;
import com.fn.adsdk.callback.AdLoader;
import com.fn.adsdk.callback.Switchable;

/**
 * The download of one ad (one ad session key): its context, listeners, session and settings.
 * A task in the idle pool is reused for the next ad.
 */
public interface AdDownloadTask {

    AdDownloadTask withContext(Context context);

    AdDownloadTask withListener(int id, AdEventListener listener);

    AdDownloadTask withSession(AdSession session);

    AdDownloadTask withProcessInterval(long interval);

    AdDownloadTask withAdListener(AdListener adListener);

    AdDownloadTask withAdError(com.fn.adsdk.core.AdError adError);

    AdDownloadTask withAdLoader(AdLoader adLoader);

    AdDownloadTask withSwitchable(Switchable switchable);

    AdDownloadTask updatePosition(int position);

    /**
     * Puts the task in use for its session.
     */
    void bind();

    /**
     * Takes the download's new status; true when the task is done with and may go idle.
     */
    boolean tryRelease(int status);

    boolean isInUse();

    long getLastUsedTime();

    void clear();

    void setPaused(boolean paused);
}
