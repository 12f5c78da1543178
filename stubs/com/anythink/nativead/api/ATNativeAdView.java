// Stand-in for the AnyThink native SDK's ATNativeAdView (com.anythink.nativead.api): the
// container a native ad is rendered into.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {

    public ATNativeAdView(Context context) {
        super(context);
    }

    public ATNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Drops the impression tracking of the ad at the given index; the stand-in tracks none.
     */
    public void clearImpressionListener(int index) {
    }

    public void destory() {
        removeAllViews();
    }
}
