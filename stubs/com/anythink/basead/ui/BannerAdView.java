// Stand-in for the AnyThink base-ad SDK's BannerAdView (com.anythink.basead.ui): see BaseAdView.
package com.anythink.basead.ui;

import android.content.Context;
import android.util.AttributeSet;

public class BannerAdView extends BaseAdView {

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerAdView(Context context, Object slot, Object adInfo, AdViewListener listener) {
        super(context, slot, adInfo, listener);
    }
}
