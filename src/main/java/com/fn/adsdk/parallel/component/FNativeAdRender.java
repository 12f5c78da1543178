package com.fn.adsdk.parallel.component;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of a native ad and fills it with the ad's material.
 */
public interface FNativeAdRender<T> {

    View createView(Context context, int networkType);

    void renderAdView(View view, T ad);
}
