/*
 * A countdown that, when it finishes, reloads an ad group. It creates a fresh adapter, marks the
 * tracking info as a refresh at level and index 0, records the request start, and loads with the
 * placement's request params and extras. LoadCallback then records timings and reports only the
 * first success or failure. It caches successful ads with the group's refresh interval and
 * releases the adapter's load resources in both cases.
 */
package com.fn.adsdk.loader;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;

import com.fn.adsdk.base.AdBase;
import com.fn.adsdk.core.AdError;
import com.fn.adsdk.base.AdLoadListener;
import com.fn.adsdk.base.ErrorCode;
import com.fn.adsdk.base.LoadedAd;
import com.fn.adsdk.cache.CommonUtils;
import com.fn.adsdk.config.AdConfigManager;
import com.fn.adsdk.config.PlacementStrategy;
import com.fn.adsdk.core.MainThreadExecutor;
import com.fn.adsdk.factory.AdapterFactory;

import java.util.Arrays;
import java.util.Map;

public final class LoadTimer extends CountDownTimer {
    public final String TAG = LoadTimer.class.getSimpleName();
    public PlacementStrategy adRequest;
    public PlacementStrategy.AdConfig unitInfo; // 广告组
    public TrackingInfo trackingInfo;
    /**
     * Shared by this timer's callbacks and reset on each onFinish, so each request reports its
     * result at most once.
     */
    public boolean resultReported = false;

    public LoadTimer(final long millisInFuture,
                     final long countDownInterval,
                     PlacementStrategy.AdConfig adConfig,
                     TrackingInfo trackingInfo) {
        super(millisInFuture, countDownInterval);
        this.unitInfo = adConfig;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // If the group, tracking info, context or adapter is missing, it returns without tracking
        // anything.
        if (unitInfo == null || trackingInfo == null) {
            return;
        }
        Context context = MainThreadExecutor.getInstance().getContext();
        if (context == null) {
            return;
        }

        // 核心创建广告
        final AdBase sourceAd;
        sourceAd = AdapterFactory.create(unitInfo);
        if (sourceAd == null) {
            return;
        }
        // These values are set on the tracking object given to the constructor, which the new
        // adapter then carries.
        trackingInfo.refreshFlag = 1;
        trackingInfo.requestLevel = 0;
        trackingInfo.requestIndex = 0;
        sourceAd.setTrackingInfo(trackingInfo);
        sourceAd.setmUnitgroupInfo(unitInfo);

        // The load times are measured from this point. For example, a start at 1000 ms and a cache
        // load at 1800 ms give a load time of 800.
        long startTime = SystemClock.elapsedRealtime();

        TrackManager.getInstance(context).track(1, trackingInfo);

        CommonUtils.logEvent(trackingInfo, "request", "start", "");

        // 开始请求
        adRequest = AdConfigManager.getInstance(MainThreadExecutor.getInstance().getContext()).getStrategy(trackingInfo.getPlacementId());
        // The cache manager is told a request has begun before the load is issued.
        AdCacheManager.getInstance().onRequestStart(trackingInfo.getPlacementId(), trackingInfo.getSessionId());
        // Cleared before loading so this request's first callback can report.
        resultReported = false;
        Map<String, Object> mediaExtra = AdDataCache.getInstance().getExtras(trackingInfo.getPlacementId());
        sourceAd.internalLoad(context, adRequest.getRequestParams(trackingInfo.getPlacementId(), trackingInfo.getRequestId(), sourceAd.getmUnitgroupInfo()), mediaExtra, new LoadCallback(startTime, sourceAd));
    }

    public final class LoadCallback implements AdLoadListener {

        public long startTime;
        public AdBase loader;

        public LoadCallback(long startTime, AdBase loader) {
            this.startTime = startTime;
            this.loader = loader;
        }

        @Override
        public void onAdDataLoaded() {
            // Only stores the data-load duration; nothing is tracked here.
            TrackingInfo trackingInfo = loader.getTrackingInfo();
            long currentTime = SystemClock.elapsedRealtime();
            trackingInfo.setDataLoadTime(currentTime - startTime);
        }

        @Override
        public void onAdCacheLoaded(LoadedAd... ad) {
            final TrackingInfo trackingInfo = loader.getTrackingInfo();
            // Whichever of success or failure comes first is reported. A later callback still
            // caches or releases but does not report again.
            if (!resultReported) {
                resultReported = true;
                long currentTime = SystemClock.elapsedRealtime();
                trackingInfo.setLoadTime(currentTime - startTime);
                TrackManager.getInstance(MainThreadExecutor.getInstance().getContext()).track(2, trackingInfo);
                CommonUtils.logEvent(trackingInfo, "request_result", "success", "");
            }
            // A null ad array is cached as a null list. The entry carries the group's refresh
            // interval.
            AdCacheManager.getInstance().addCache(trackingInfo.getPlacementId(), trackingInfo.getUnitGroupId(), loader, ad != null ? Arrays.asList(ad) : null, unitInfo.getRefreshInterval());

            if (loader != null) {
                loader.releaseLoadResource();
            }
        }

        @Override
        public void onAdLoadFail(String code, String msg) {
            // Wraps the network's code and message under error code "4001".
            AdError error = ErrorCode.get("4001", code, msg);
            final TrackingInfo trackingInfo = loader.getTrackingInfo();
            if (!resultReported) {
                resultReported = true;
                long currentTime = SystemClock.elapsedRealtime();
                LoadFailReporter.report(trackingInfo, 0, error, currentTime - startTime);
                CommonUtils.logEvent(trackingInfo, "request_result", "fail", error.getFullMessage());
            }
            if (loader != null) {
                loader.releaseLoadResource();
            }
        }
    }
}
