/*
 * Loads an interstitial ad through an InterstitialLoader and relays the loader's events to an
 * FNInterstitialListener. Loading starts inside the constructor, so creating an instance is enough
 * to request an ad. When showOnLoad is true, the ad is shown from the load callback using the
 * activity captured at construction. Errors are converted by FNErrors into a message and a numeric
 * code before reaching the listener. The static accessors give the inner callback the outer
 * fields.
 */
package com.fn.adsdk.parallel.component;

import android.app.Activity;

import com.fn.adsdk.common.listener.FNInterstitialListener;
import com.fn.adsdk.core.AdData;
import com.fn.adsdk.core.AdError;
import com.fn.adsdk.parallel.extend.FNErrors;
import com.fn.adsdk.interstitial.InterstitialAdListener;
import com.fn.adsdk.interstitial.InterstitialLoader;

public final class FNInterstitialAd {

  public final Activity activity;
  public final FNInterstitialListener listener;
  /**
   * When true, the ad is shown as soon as loading succeeds, without a show call from outside.
   */
  public final boolean showOnLoad;
  public final InterstitialLoader loader;

  public FNInterstitialAd(Activity activity,
      String adId,
      FNInterstitialListener listener,
      boolean showOnLoad) {
    this.activity = activity;
    this.listener = listener;
    this.showOnLoad = showOnLoad;
    loader = new InterstitialLoader(activity, adId);
    // The listener is attached before load() so that no load result can arrive before a callback
    // is in place.
    loader.setAdListener(new InterstitialCallback());
    loader.load();
  }

  public static boolean isShowOnLoad(FNInterstitialAd adSdk) {
    return adSdk.showOnLoad;
  }

  public static InterstitialLoader getLoader(FNInterstitialAd adSdk) {
    return adSdk.loader;
  }

  public static Activity getActivity(FNInterstitialAd adSdk) {
    return adSdk.activity;
  }

  public static FNInterstitialListener getListener(FNInterstitialAd adSdk) {
    return adSdk.listener;
  }

  /**
   * Discards the new instance, so the ad can only be shown through showOnLoad; the caller gets no
   * object on which to call show.
   */
  public static void load(Activity activity, String adId,
      FNInterstitialListener listener, boolean showOnLoad) {
    new FNInterstitialAd(activity, adId, listener, showOnLoad);
  }

  public void show(Activity activity) {
    loader.show(activity);
  }

  /**
   * Each handler checks for a null listener, so a null listener passed to the constructor silently
   * drops the events.
   */
  public final class InterstitialCallback implements InterstitialAdListener {

    private InterstitialCallback() {
    }

    @Override public void onInterstitialAdClicked(AdData adData) {
      if (getListener(FNInterstitialAd.this) != null) {
        getListener(FNInterstitialAd.this).onAdClicked();
      }
    }

    @Override public void onInterstitialAdClose(AdData adData) {
      if (getListener(FNInterstitialAd.this) != null) {
        getListener(FNInterstitialAd.this).onAdClose();
      }
    }

    @Override public void onInterstitialAdLoadFail(AdError adError) {
      if (getListener(FNInterstitialAd.this) != null) {
        // FNErrors supplies both arguments, a readable description and the parsed error code.
        getListener(FNInterstitialAd.this)
            .onLoadError(FNErrors.describe(adError), FNErrors.parseErrorCode(adError));
      }
    }

    @Override public void onInterstitialAdLoaded() {// 广告加载成功，回调不带 AdData
      // Show is requested before onLoadSuccess is delivered, so with showOnLoad the listener
      // learns of the load after display has started.
      if (isShowOnLoad(FNInterstitialAd.this)) {
        getLoader(FNInterstitialAd.this).show(getActivity(FNInterstitialAd.this));
      }
      if (getListener(FNInterstitialAd.this) != null) {
        getListener(FNInterstitialAd.this).onLoadSuccess();
      }
    }

    @Override public void onInterstitialAdShow(AdData adData) {
      if (getListener(FNInterstitialAd.this) != null) {
        getListener(FNInterstitialAd.this).onAdShow();
      }
    }

    @Override public void onInterstitialAdVideoEnd(AdData adData) {
      if (getListener(FNInterstitialAd.this) != null) {
        getListener(FNInterstitialAd.this).onVideoComplete();
      }
    }

    @Override public void onInterstitialAdVideoError(AdError adError) {
      if (getListener(FNInterstitialAd.this) != null) {
        getListener(FNInterstitialAd.this)
            .onVideoError(FNErrors.describe(adError), FNErrors.parseErrorCode(adError));
      }
    }

    /**
     * Video start is not relayed; the listener has no matching callback here.
     */
    @Override public void onInterstitialAdVideoStart(AdData adData) {
    }
  }
}
