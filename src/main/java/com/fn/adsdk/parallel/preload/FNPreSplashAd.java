/*
 * Wraps a splash ad for one placement. The constructor hands the SplashAd its event adapter,
 * load() requests the ad, and show() puts the ad into the given container only when the ad reports
 * ready. Load success, no-ad errors, show, click and dismiss go to an optional SplashListener,
 * with errors mapped through FNErrors.
 */
package com.fn.adsdk.parallel.preload;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.fn.adsdk.common.listener.SplashListener;
import com.fn.adsdk.core.AdData;
import com.fn.adsdk.core.AdError;
import com.fn.adsdk.parallel.extend.FNErrors;
import com.fn.adsdk.listener2.AdListener;
import com.fn.adsdk.splash.SplashAd;

/**
 * 开屏广告
 */
public class FNPreSplashAd {
    public final SplashListener listener;
    public final SplashAd ad;

    /**
     * 构造方法
     * @param units 代码位id
     */
    public FNPreSplashAd(final Context context, String units, SplashListener listener) {
        this.listener = listener;
        // The adapter is passed in at construction, so events from the very first load already
        // reach it.
        ad = new SplashAd(context, units, new FNSplashListener());
    }

    public void load() {
        ad.load();
    }

    public void show(final Activity activity, final ViewGroup container) {
        // If the ad is not ready, for example when show is called before onLoadSuccess, only an
        // error is logged and the listener gets no callback, so the caller should wait for load
        // success.
        if (ad.isReady()) {
            ad.show(activity, container);
            Log.i("splash", "开屏广告显示");
        } else {
            Log.e("splash", "开屏广告未就绪");
        }
    }

    /**
     * 广告监听事件
     */
    public class FNSplashListener implements AdListener {

        private FNSplashListener() {
        }

        @Override
        public void onAdLoaded() {
            if (null != listener) {
                listener.onLoadSuccess();
            }
        }

        /**
         * A failed splash request arrives here and is reported to the listener as a load error.
         */
        @Override
        public void onNoAdError(AdError adError) {
            if (null != listener) {
                listener.onLoadError(FNErrors.describe(adError), FNErrors.parseErrorCode(adError));
            }
        }

        @Override
        public void onAdShow(AdData adData) {
            if (null != listener) {
                listener.onAdShow();
            }
        }

        @Override
        public void onAdClick(AdData adData) {
            if (null != listener) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdDismiss(AdData adData) {
            // Dismissal is the splash wrapper's last event and is forwarded as onAdDismiss.
            if (null != listener) {
                listener.onAdDismiss();
            }
        }
    }

}
