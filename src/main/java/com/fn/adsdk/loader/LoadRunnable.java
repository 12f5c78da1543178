/*
 * After an ad source finishes, decides whether to restart the load holder's refresh countdown. It
 * returns early when tracking or group info is missing, when refreshType is 1, for ad formats "2"
 * and "4", for network type 35, or when the holder already has a higher ecpm from the same key.
 * Otherwise it records this ecpm and key on the holder. It then replaces any running timer with a
 * LoadTimer set to the group's refresh interval.
 */
package com.fn.adsdk.loader;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.fn.adsdk.base.AdBase;
import com.fn.adsdk.config.PlacementStrategy;

public final class LoadRunnable implements Runnable {

    public final LoadHolder holder;
    public final AdBase source;
    public final double ecpm;
    public final String sourceKey;

    public LoadRunnable(LoadHolder holder, AdBase source, double ecpm, String sourceKey) {
        this.holder = holder;
        this.source = source;
        this.ecpm = ecpm;
        this.sourceKey = sourceKey;
    }

    @Override
    public final void run() {
        final TrackingInfo sourceTrackingInfo = source.getTrackingInfo();
        final PlacementStrategy.AdConfig sourceGroupInfo = source.getmUnitgroupInfo();
        if (sourceTrackingInfo == null || sourceGroupInfo == null) {
            return;
        }
        if (sourceGroupInfo.refreshType == 1) {
            return;
        }
        if (TextUtils.equals(sourceTrackingInfo.getAdFormat(), "2") ||
                TextUtils.equals(sourceTrackingInfo.getAdFormat(), "4")) {
            return;
        }
        // 上一轮的ecpm更高且来自同一来源时，不重新计时
        if (this.holder.maxEcpm > ecpm && this.holder.maxEcpmKey.equals(sourceKey)) {
            return;
        }
        if (sourceTrackingInfo.getNetworkType() == 35) {
            return;
        }

        this.holder.maxEcpm = ecpm;
        this.holder.maxEcpmKey = sourceKey;

        // Cancelling the old timer first keeps at most one refresh countdown per holder.
        CountDownTimer oldTimer = this.holder.refreshTimer;
        if (oldTimer != null) {
            oldTimer.cancel();
            this.holder.refreshTimer = null;
        }

        // The interval is used as both duration and tick, so onFinish fires once after one
        // interval.
        this.holder.refreshTimer = new LoadTimer(sourceGroupInfo.getRefreshInterval(),
                sourceGroupInfo.getRefreshInterval(), sourceGroupInfo, sourceTrackingInfo);
        this.holder.refreshTimer.start();
    }
}
