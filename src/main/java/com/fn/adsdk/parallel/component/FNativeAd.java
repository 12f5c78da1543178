/*
 * Wraps a NativeAd and translates its API into the FN types: views are given as FNativeAdView,
 * rendering as FNativeAdRender, events as FNativeEventListener. Each bind method unwraps the
 * FNativeAdView to its inner ATNativeAdView before calling prepare. setAdRenderer adapts an
 * FNativeAdRender to an ATNativeAdRenderer and wraps each ad in a new FNCustomNativeAd. Events go
 * through an inner callback that reads the eventListener field each time an event fires.
 */
package com.fn.adsdk.parallel.component;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.fn.adsdk.base.BaseNativeAd;
import com.fn.adsdk.core.AdData;
import com.fn.adsdk.parallel.listener.FNDislikeListener;
import com.fn.adsdk.parallel.listener.FNativeEventListener;

import java.util.List;

public final class FNativeAd {

  public final NativeAd nativeAd;
  /**
   * Read at event time, so a later setEventListener call redirects events that arrive afterwards.
   */
  public FNativeEventListener eventListener;

  public FNativeAd(NativeAd nativeAd) {
    this.nativeAd = nativeAd;
  }

  public static FNativeEventListener getEventListener(FNativeAd adSdk) {
    return adSdk.eventListener;
  }

  /**
   * Does the same work as bindView.
   */
  public void prepareView(FNativeAdView adView) {
    nativeAd.prepare(adView.getNativeAdView());
  }

  public void destroy() {
    // Forwards to the NativeAd method spelled destory.
    nativeAd.destory();
  }

  public void bindView(FNativeAdView adView) {
    ATNativeAdView nativeAdView = adView.getNativeAdView();
    nativeAd.prepare(nativeAdView);
  }

  public void bindViewWithParams(FNativeAdView adView, FrameLayout.LayoutParams layoutParams) {
    ATNativeAdView nativeAdView = adView.getNativeAdView();
    nativeAd.prepare(nativeAdView, layoutParams);
  }

  public void bindViewWithList(FNativeAdView adView, List<View> list, FrameLayout.LayoutParams layoutParams) {
    ATNativeAdView nativeAdView = adView.getNativeAdView();
    nativeAd.prepare(nativeAdView, list, layoutParams);
  }

  /**
   * The renderer is captured by the anonymous adapter; a null renderer makes createView return
   * null and renderAdView do nothing.
   */
  public synchronized void setAdRenderer(FNativeAdView adView,
      FNativeAdRender<FNCustomNativeAd> renderer) throws Exception {
    nativeAd.renderAdView(adView.getNativeAdView(), new ATNativeAdRenderer<BaseNativeAd>() {
      @Override public View createView(Context context, int networkType) {
        if (renderer != null) {
          return renderer.createView(context, networkType);
        }

        return null;
      }

      @Override public void renderAdView(View view, BaseNativeAd ad) {
        if (renderer != null) {
          // The BaseNativeAd is cast to CustomNativeAd, which throws ClassCastException for any
          // other subtype, and a new wrapper is made for each render.
          renderer.renderAdView(view, new FNCustomNativeAd((CustomNativeAd) ad));
        }
      }
    });
  }

  public void setDislikeListener(FNDislikeListener listener) {
    nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener<AdData>() {
      @Override
      public void onAdCloseButtonClick(ATNativeAdView nativeAdView, AdData info) {
        if (listener != null) {
          // The view from the close-button callback is placed inside a new FNativeAdView before
          // the FN listener sees it.
          listener.onCloseClick(new FNativeAdView(nativeAdView));
        }
      }
    });
  }

  public void setEventListener(FNativeEventListener eventListener) {
    this.eventListener = eventListener;
    // A new EventCallback is registered on each call; it holds no listener copy and reads the
    // current field when an event fires.
    nativeAd.setNativeEventListener(new EventCallback());
  }

  public class EventCallback implements ATNativeEventListener<AdData> {

    private EventCallback() {
    }

    @Override public void onAdClicked(ATNativeAdView nativeAdView, AdData info) {
      if (getEventListener(FNativeAd.this) != null) {
        getEventListener(FNativeAd.this).onAdClicked();
      }
    }

    @Override public void onAdImpressed(ATNativeAdView nativeAdView, AdData info) {
      if (getEventListener(FNativeAd.this) != null) {
        getEventListener(FNativeAd.this).onAdShow();
      }
    }

    @Override public void onAdVideoEnd(ATNativeAdView nativeAdView) {
      if (getEventListener(FNativeAd.this) != null) {
        getEventListener(FNativeAd.this).onVideoComplete();
      }
    }

    /**
     * Progress updates are dropped; the FN listener receives only start and end.
     */
    @Override public void onAdVideoProgress(ATNativeAdView nativeAdView, int progress) {
    }

    @Override public void onAdVideoStart(ATNativeAdView nativeAdView) {
      if (getEventListener(FNativeAd.this) != null) {
        getEventListener(FNativeAd.this).onVideoPlay();
      }
    }
  }
}
