/*
 * Places an ATNativeAdView inside a view of the same type, so the FN code can pass it around, and
 * sends destroy and impression-listener clearing to the inner view.
 */
package com.fn.adsdk.parallel.component;

import android.annotation.SuppressLint;
import android.content.Context;

import com.anythink.nativead.api.ATNativeAdView;

/**
 * Wraps an ATNativeAdView as its only child and delegates to it.
 */
@SuppressLint("ViewConstructor")
public final class FNativeAdView extends ATNativeAdView {

  public final ATNativeAdView nativeAdView;

  /**
   * Creates its own inner view with the same context.
   */
  public FNativeAdView(Context context) {
    super(context);
    nativeAdView = new ATNativeAdView(context);
    addView(nativeAdView);
  }

  /**
   * Adopts an existing view and takes its context.
   */
  public FNativeAdView(ATNativeAdView nativeAdView) {
    super(nativeAdView.getContext());
    this.nativeAdView = nativeAdView;
    addView(nativeAdView);
  }

  /**
   * Clears the listener on the inner view, not on this outer view.
   */
  @Override
  public void clearImpressionListener(int index) {
    nativeAdView.clearImpressionListener(index);
  }

  /**
   * Calls destory on the inner view only.
   */
  public void destroy() {
    nativeAdView.destory();
  }

  public ATNativeAdView getNativeAdView() {
    return nativeAdView;
  }

}
