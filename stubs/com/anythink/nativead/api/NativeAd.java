// Stand-in for the AnyThink native SDK's NativeAd (com.anythink.nativead.api): it renders the
// renderer's view into the ad view and reports the impression; there is no ad material.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class NativeAd {

    private ATNativeAdRenderer<?> renderer;
    private ATNativeDislikeListener<?> dislikeListener;
    private ATNativeEventListener<?> eventListener;

    public void prepare(ATNativeAdView view) {
        prepare(view, null, null);
    }

    public void prepare(ATNativeAdView view, FrameLayout.LayoutParams layoutParams) {
        prepare(view, null, layoutParams);
    }

    /**
     * Adds the renderer's view to the ad view (the stand-in ignores the click views).
     */
    public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        if (renderer == null) {
            return;
        }
        View adView = renderer.createView(view.getContext(), 0);
        if (adView != null) {
            if (layoutParams != null) {
                view.addView(adView, layoutParams);
            } else {
                view.addView(adView);
            }
        }
        if (eventListener != null) {
            eventListener.onAdImpressed(view, null);
        }
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer<?> renderer) throws Exception {
        this.renderer = renderer;
    }

    public void clear(ATNativeAdView view) {
        view.removeAllViews();
    }

    public void destory() {
        renderer = null;
        dislikeListener = null;
        eventListener = null;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener<?> listener) {
        this.dislikeListener = listener;
    }

    public void setNativeEventListener(ATNativeEventListener<?> listener) {
        this.eventListener = listener;
    }
}
