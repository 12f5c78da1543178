/*
 * Loads a splash ad on construction and shows it in the given container as soon as it loads. The
 * inner listener wraps the caller's SplashListener and forwards every callback unchanged, except
 * that onLoadSuccess first calls show on the preload ad with the stored activity and container.
 * The static getters give the inner class access to the outer instance's fields.
 */
package com.fn.adsdk.parallel;

import android.app.Activity;
import android.view.ViewGroup;

import com.fn.adsdk.common.listener.SplashListener;
import com.fn.adsdk.parallel.preload.FNPreSplashAd;

public final class FNSplashAd {

    public final FNPreSplashAd preSplashAd;
    public final Activity activity;
    public final ViewGroup container;

    public FNSplashAd(Activity activity, ViewGroup container, String placementId, SplashListener listener)
    {
        this.activity = activity;
        this.container = container;
        // The wrapped listener is called without null checks, so the caller's listener must not be
        // null.
        preSplashAd = new FNPreSplashAd(activity, placementId, new FNSplashListener(listener));
        preSplashAd.load();
    }

    public class FNSplashListener implements SplashListener
    {
        public final SplashListener listener;

        private FNSplashListener(SplashListener listener)
        {
            this.listener = listener;
        }

        @Override
        public void onAdClicked() {
            listener.onAdClicked();
        }

        @Override
        public void onAdDismiss() {
            listener.onAdDismiss();
        }

        @Override
        public void onAdShow() {
            listener.onAdShow();
        }

        @Override
        public void onLoadError(String msg, int code) {
            listener.onLoadError(msg, code);
        }

        @Override
        public void onLoadSuccess() {
            // Show runs before the caller's onLoadSuccess, so the caller is told only after
            // display has been requested.
            getPreSplashAd(FNSplashAd.this).show(getActivity(FNSplashAd.this), getContainer(FNSplashAd.this));
            listener.onLoadSuccess();
        }

        @Override
        public void onLoadTimeout() {
            listener.onLoadTimeout();
        }
    }

    public static Activity getActivity(FNSplashAd ad)
    {
        return ad.activity;
    }

    public static FNPreSplashAd getPreSplashAd(FNSplashAd ad)
    {
        return ad.preSplashAd;
    }

    public static ViewGroup getContainer(FNSplashAd ad)
    {
        return ad.container;
    }
}
