// Stand-in for the AnyThink base-ad SDK's first-party ad views (com.anythink.basead.ui): a
// FrameLayout that reports its show once it is attached, and a click when tapped. It draws no
// ad material.
package com.anythink.basead.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {

    protected Object slot;
    protected Object adInfo;
    protected AdViewListener listener;
    private boolean shown;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAdView(Context context, Object slot, Object adInfo, AdViewListener listener) {
        super(context);
        this.slot = slot;
        this.adInfo = adInfo;
        this.listener = listener;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseAdView.this.listener != null) {
                    BaseAdView.this.listener.onAdClick();
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shown && listener != null) {
            shown = true;
            listener.onAdShow();
        }
    }

    /**
     * Closes the ad: the view leaves its parent and the listener hears the close.
     */
    public void close() {
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
