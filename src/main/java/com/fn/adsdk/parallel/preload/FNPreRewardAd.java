/*
 * Wraps a rewarded video for one placement, relays its events to an optional RewardVideoListener
 * and reports session events keyed by a random session id. newSession() makes a fresh id, reports
 * the request and starts loading. The same id is then used by the reports at play start and at
 * reward, so newSession must run before those events for them to carry an id. show(activity) plays
 * the loaded ad, and a load success is passed on as both material-loaded and video-cached.
 */
package com.fn.adsdk.parallel.preload;

import android.app.Activity;
import android.content.Context;

import com.fn.adsdk.common.listener.RewardVideoListener;
import com.fn.adsdk.core.AdData;
import com.fn.adsdk.core.AdError;
import com.fn.adsdk.parallel.extend.FNErrors;
import com.fn.adsdk.report.SessionReporter;
import com.fn.adsdk.reward.RewardVideoAd;
import com.fn.adsdk.reward.RewardVideoAdListener;

import java.util.UUID;

/**
 * 激励广告封装
 */
public final class FNPreRewardAd {
    public final Context context;
    public final RewardVideoAd ad; //激励广告实例
    public final RewardVideoListener listener;
    /**
     * Null until the first newSession() call, and each later call replaces it.
     */
    public String sessionId;//会话id


    /**
     * 构造方法
     */
    public FNPreRewardAd(final Context context, String units, RewardVideoListener listener) {
        this.listener = listener;
        this.context = context;
        ad = new RewardVideoAd(context, units);
        // The listener is attached before newSession() can start a load, so the load result
        // reaches the wrapper.
        ad.setListener(new PreRewardListener());
    }

    /**
     * 展示广告
     */
    public void show(final Activity activity) {
        ad.show(activity);
    }

    /**
     * 广告事件监听
     */
    public class PreRewardListener implements RewardVideoAdListener {

        private PreRewardListener() {
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            if (null != listener) {
                // One load event fires both callbacks in this order, so the listener treats the
                // video as cached as soon as it is loaded.
                listener.onLoadSuccess();//素材,预加载成功
                listener.onVideoCached();//视频,预缓存成功
            }
        }

        @Override
        public void onRewardedVideoAdPlayStart(final AdData adData) {
            //会话上报--广告曝光
            new SessionReporter().report(sessionId);

            // The exposure report above runs even with no listener set, and it uses whatever
            // sessionId the last newSession() stored.
            if (null != listener) {
                listener.onAdShow();
            }
        }

        @Override
        public void onRewardedVideoAdPlayClicked(final AdData adData) {
            if (null != listener) {
                listener.onAdBarClick();
            }
        }

        @Override
        public void onReward(final AdData adData) {
            //会话上报--广告奖励
            new SessionReporter().report(sessionId);

            // The reward report above also runs whether or not a listener is set.
            if (null != listener) {
                // The extra data carried by the AdData is handed to the listener as the reward
                // payload.
                listener.onReward(adData.getExtra());
            }
        }

        @Override
        public void onRewardedVideoAdPlayEnd(final AdData adData) {
            if (null != listener) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onRewardedVideoAdPlayFailed(final AdError adError, final AdData adData) {
            // A playback failure goes to onVideoError, while a load failure further down goes to
            // onLoadError.
            if (null != listener) {
                listener.onVideoError(FNErrors.describe(adError), FNErrors.parseErrorCode(adError));
            }
        }

        @Override
        public void onRewardedVideoAdClosed(final AdData adData) {
            if (null != listener) {
                // The close callback also receives the AdData extra, just like onReward.
                listener.onAdClose(adData.getExtra());
            }
        }

        @Override
        public void onRewardedVideoAdFailed(final AdError adError) {
            if (null != listener) {
                listener.onLoadError(FNErrors.describe(adError), FNErrors.parseErrorCode(adError));
            }
        }
    }

    //新会话
    public void newSession(){
        // A fresh random UUID string on each call, 36 characters in 8-4-4-4-12 hex groups, so
        // every request gets its own session.
        sessionId = UUID.randomUUID().toString();

        //会话上报--广告请求
        new AdData();
        new SessionReporter().report(sessionId);

        // Loading starts only from here, so each load is preceded by a new id and a request
        // report.
        ad.load();
    }
}
