// Stand-in for the AnyThink base-ad SDK's SplashAdView (com.anythink.basead.ui): see BaseAdView.
package com.anythink.basead.ui;

import android.content.Context;
import android.util.AttributeSet;

public class SplashAdView extends BaseAdView {

    public SplashAdView(Context context) {
        super(context);
    }

    public SplashAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SplashAdView(Context context, Object slot, Object adInfo, AdViewListener listener) {
        super(context, slot, adInfo, listener);
    }
}
