// Stand-in for the AnyThink interstitial SDK's ATInterstitial (com.anythink.interstitial.api).
// load() reports loaded on the main thread; show() displays nothing: it reports show and close.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ATInterstitial {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        // In this stub loading makes no request and always succeeds, so onInterstitialAdLoadFail
        // is never called, unlike AnyThink.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) {
                    listener.onInterstitialAdLoaded();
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
                listener.onInterstitialAdVideoError("4001", "no ad ready to show");
            }
            return;
        }
        ready = false;
        // This stub displays nothing and reports show and close together, while AnyThink shows a
        // full-screen ad and reports the close when the user dismisses it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialAdShow();
                    listener.onInterstitialAdClose();
                }
            }
        });
    }
}
