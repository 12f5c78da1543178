/*
 * Renders a draw-style native ad into one inflated layout that is reused across calls. createView
 * inflates the layout on first use and detaches it from any earlier parent before returning it.
 * renderAdView then fills two frames in that layout with media views obtained from the ad. The
 * cached view is shared between calls, so rendering a second ad reuses the same view tree.
 */
package com.fn.adsdk.parallel.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fn.adsdk.parallel.R;

public final class FNDrawInfoRender implements FNativeAdRender<FNCustomNativeAd> {

  public final Context context;

  public FNDrawInfoRender(Context context) {
    this.context = context;
  }

  /**
   * Cached inflated layout; null until the first createView call.
   */
  public View view;

  @SuppressLint("InflateParams") @Override
  public View createView(Context context, int networkType) {
    // Inflates with the constructor's context, not the context passed in, and only once per
    // instance.
    if (view == null) {
      view = LayoutInflater.from(this.context).inflate(R.layout.fn_draw_ad_item, null);
    }

    // An Android View can have only one parent, so the cached view is detached first; adding it to
    // a new container while it is still attached would throw IllegalStateException.
    if (view.getParent() != null) {
      ((ViewGroup) view.getParent()).removeView(view);
    }

    return view;
  }

  @Override public void renderAdView(View view, FNCustomNativeAd customNativeAd) {

    final FrameLayout contentLayout =
        (FrameLayout) view.findViewById(R.id.native_ad_content_image_area);
    final int id = R.id.media_view;
    // Clears earlier content so a reused view shows only the current ad's media.
    contentLayout.removeAllViews();

    // The width is read now; if contentLayout has not been laid out yet it is 0.
    final View mediaView = customNativeAd.getAdMediaView(contentLayout, contentLayout.getWidth());
    View childView = customNativeAd.getAdMediaView();
    final FrameLayout adLayout = view.findViewById(id);
    adLayout.addView(childView);

    if (mediaView.getParent() != null) {
      ((ViewGroup) mediaView.getParent()).removeView(mediaView);
    }

    // This pair and the next both detach and re-add mediaView, so afterwards it is the single
    // child of contentLayout.
    contentLayout.addView(mediaView, new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

    if (mediaView.getParent() != null) {
      ((ViewGroup) mediaView.getParent()).removeView(mediaView);
    }

    contentLayout.addView(mediaView, new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
  }
}
