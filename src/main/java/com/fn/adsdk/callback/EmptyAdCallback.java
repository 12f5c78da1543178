/*
 * Gives each listener method it declares an empty body, so an instance can be passed wherever an
 * AdEventListener is required but no reaction is wanted. A subclass can override just the events
 * it needs, such as onDownloadProgress, and the rest stay no-ops.
 */
package com.fn.adsdk.callback;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fn.adsdk.core.AdError;
import com.fn.adsdk.ad.AdEventListener;
import com.fn.adsdk.api.AdSession;
import com.fn.adsdk.model.TaskSnapshot;

/**
 * 空广告回调
 */
public class EmptyAdCallback implements AdEventListener {
    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdEvent(@NonNull AdSession adSession, @Nullable AdError adError) {

    }

    @Override
    public void onDownloadStart(TaskSnapshot taskSnapshot) {

    }

    @Override
    public void onDownloadProgress(TaskSnapshot taskSnapshot, int percent) {

    }

    @Override
    public void onDownloadPause(TaskSnapshot taskSnapshot) {

    }

    @Override
    public void onDownloadResume(TaskSnapshot taskSnapshot, int percent) {

    }

    @Override
    public void onDownloadFinish(TaskSnapshot taskSnapshot) {

    }
}
