// Stand-in for the AnyThink banner SDK's ATBannerView (com.anythink.banner.api): a plain
// FrameLayout that "loads" by reporting onBannerLoaded on the main thread; it shows no ad, only
// its close button, which reports onBannerClose.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.FrameLayout;

public class ATBannerView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerListener<?, ?> listener;
    private boolean destroyed;

    public ATBannerView(Context context) {
        super(context);
    }

    public ATBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setBannerAdListener(ATBannerListener<?, ?> listener) {
        this.listener = listener;
    }

    public void loadAd() {
        destroyed = false;
        // In this stub a load never fails and makes no request, so onBannerFailed is never called,
        // unlike AnyThink; with no listener, no close button is added.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    ImageView close = new ImageView(getContext());
                    close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
                    close.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This stub passes null as the ad info, where AnyThink passes the
                            // shown ad's info.
                            listener.onBannerClose(null);
                        }
                    });
                    addView(close);
                    listener.onBannerLoaded();
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
