package com.fn.adsdk.cache;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fn.adsdk.display.AdOffer;
import com.fn.adsdk.loader.AdSlot;
import com.fn.adsdk.model.PlacementEvent;

/**
 * Opens what a click on a first-party ad leads to: the deeplink when the offer has one and an app
 * takes it, else the click url in a browser.
 */
public class ClickHandler {

    public final Context context;
    public final AdSlot slot;
    public final AdOffer adInfo;

    public ClickHandler(Context context, AdSlot slot, AdOffer adInfo) {
        this.context = context;
        this.slot = slot;
        this.adInfo = adInfo;
    }

    public void handle(PlacementEvent event, ClickCallback callback) {
        if (callback != null) {
            callback.onClicked();
        }
        if (adInfo != null && !TextUtils.isEmpty(adInfo.deeplinkUrl)) {
            boolean opened = open(adInfo.deeplinkUrl);
            if (callback != null) {
                callback.onDeeplinkCallback(opened);
            }
            if (!opened && !TextUtils.isEmpty(adInfo.clickUrl)) {
                open(adInfo.clickUrl);
            }
        } else if (adInfo != null && !TextUtils.isEmpty(adInfo.clickUrl)) {
            open(adInfo.clickUrl);
        }
        if (callback != null) {
            callback.onFinished();
        }
    }

    private boolean open(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The steps of a click: clicked, the deeplink's result, finished.
     */
    public interface ClickCallback {
        void onClicked();

        void onDeeplinkCallback(boolean success);

        void onFinished();
    }
}
