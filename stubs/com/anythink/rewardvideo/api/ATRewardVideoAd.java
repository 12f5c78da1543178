// Stand-in for the AnyThink rewarded-video SDK's ATRewardVideoAd (com.anythink.rewardvideo.api).
// load() reports loaded on the main thread; show() plays no video: it reports start, end,
// reward and close in turn.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ATRewardVideoAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * The SDK requests an ad over the network and can report onRewardedVideoAdFailed; this stub
     * makes no request and reports loaded on the next main-loop turn.
     */
    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) {
                    listener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            if (listener != null) {
                listener.onRewardedVideoAdPlayFailed("4001", "no ad ready to show");
            }
            return;
        }
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoAdPlayStart();
                    listener.onRewardedVideoAdPlayEnd();
                    listener.onReward();
                    listener.onRewardedVideoAdClosed();
                }
            }
        });
    }
}
