// Stand-in for the AnyThink native SDK's NativeAd (com.anythink.nativead.api): it renders a plain
// placeholder ad (a title and a grey media view reading it) through the renderer into the ad view,
// reports the impression and reports a tap on a click view (the rendered view when none are given).
package com.anythink.nativead.api;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fn.adsdk.base.BaseNativeAd;

import java.util.Collections;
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
     * Adds the renderer's view to the ad view, has the renderer fill it with the placeholder ad and
     * reports taps on the click views.
     */
    @SuppressWarnings("unchecked")
    public void prepare(final ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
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
            ((ATNativeAdRenderer<Object>) renderer).renderAdView(adView, placeholder(view));
            for (View clickView : clickViews != null ? clickViews : Collections.singletonList(adView)) {
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (eventListener != null) {
                            eventListener.onAdClicked(view, null);
                        }
                    }
                });
            }
        }
        if (eventListener != null) {
            eventListener.onAdImpressed(view, null);
        }
    }

    /** The placeholder ad: a title, and one media view (grey, 200 px high) that reads it. */
    private static BaseNativeAd placeholder(final ATNativeAdView view) {
        final TextView media = new TextView(view.getContext());
        BaseNativeAd ad = new BaseNativeAd() {
            @Override
            public View getAdMediaView(Object... objects) {
                return media;
            }
        };
        ad.setTitle("广告");
        media.setText(ad.getTitle());
        media.setGravity(Gravity.CENTER);
        media.setBackgroundColor(Color.LTGRAY);
        media.setMinHeight(200);
        return ad;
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
