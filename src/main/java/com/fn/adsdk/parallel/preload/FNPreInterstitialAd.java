/*
 * Wraps an interstitial ad for one placement and relays its events to an optional
 * FNInterstitialListener, mapping errors through FNErrors. The constructor builds the ad and
 * attaches the callback, and then load() followed by show(activity) runs one ad. The static
 * preload creates a wrapper and starts loading without keeping or returning it, so its later
 * events reach only the listener. Video start is ignored; video end, click, show, close and both
 * kinds of error are forwarded.
 */
package com.fn.adsdk.parallel.preload;

import android.app.Activity;
import android.content.Context;

import com.fn.adsdk.common.listener.FNInterstitialListener;
import com.fn.adsdk.core.AdData;
import com.fn.adsdk.core.AdError;
import com.fn.adsdk.interstitial.InterstitialAd;
import com.fn.adsdk.interstitial.InterstitialAdListener;
import com.fn.adsdk.parallel.extend.FNErrors;

/**
 * 插屏广告封装
 */
public class FNPreInterstitialAd {
    public final InterstitialAd interstitial;//插屏广告实例
    public final FNInterstitialListener listener;

    /**
     * 创建插屏广告
     */
    public static void preload(final Activity activity, String units, FNInterstitialListener listener) {
        // Nothing is returned, so the caller learns of this load only through the listener's
        // callbacks.
        new FNPreInterstitialAd(activity, units, listener).load();
    }

    /**
     * 构造方法
     */
    public FNPreInterstitialAd(final Context context, String units, FNInterstitialListener listener) {
        this.listener = listener;
        interstitial = new InterstitialAd(context, units);
        // The callback is attached before load() can be called, so the load result is not missed.
        interstitial.setListener(new InterstitialCallback());
    }

    /**
     * 加载广告
     */
    public void load() {
        interstitial.load();
    }

    /**
     * 展示广告
     */
    public void show(final Activity activity) {
        // Call this after onLoadSuccess has fired, because this wrapper does not check readiness
        // itself.
        interstitial.show(activity);
    }


    /**
     * One adapter per wrapper. It null-checks the listener on every event, so a null listener just
     * drops the events.
     */
    public final class InterstitialCallback implements InterstitialAdListener {

        private InterstitialCallback() {
        }

        @Override
        public void onInterstitialAdLoaded() {
            if (null != listener) {
                listener.onLoadSuccess();//素材,预加载成功
            }
        }

        @Override
        public void onInterstitialAdVideoStart(final AdData adData) {
        }

        @Override
        public void onInterstitialAdVideoEnd(final AdData adData) {
            if (null != listener) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onInterstitialAdLoadFail(final AdError adError) {
            if (null != listener) {
                listener.onLoadError(FNErrors.describe(adError), FNErrors.parseErrorCode(adError));
            }
        }

        @Override
        public void onInterstitialAdClicked(final AdData adData) {
            if (null != listener) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onInterstitialAdShow(final AdData adData) {
            if (null != listener) {
                listener.onAdShow();
            }
        }

        @Override
        public void onInterstitialAdClose(final AdData adData) {
            if (null != listener) {
                listener.onAdClose();
            }
        }

        /**
         * Playback errors go to onVideoError and stay separate from load errors, which go to
         * onLoadError.
         */
        @Override
        public void onInterstitialAdVideoError(final AdError adError) {
            if (null != listener) {
                listener.onVideoError(FNErrors.describe(adError), FNErrors.parseErrorCode(adError));
            }
        }
    }

}
