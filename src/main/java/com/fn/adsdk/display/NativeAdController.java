/*
 * Drives a native ad whose layout the host app supplies. bindClickView or bindClickViews first
 * starts exposure tracking on the ad view, then attaches one shared click listener. The first
 * visible exposure records a show with FrequencyManager, reports event 8 and calls onAdShow. Each
 * click calls onAdClick, reports event 9 and hands off to a lazily created ClickHandler. The
 * exposed flag limits the show report to one per controller, and destroy releases the tracker and
 * drops the listener, handler and tracker.
 */
package com.fn.adsdk.display;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fn.adsdk.frequency.FrequencyManager;
import com.fn.adsdk.listener.AdEventListener;
import com.fn.adsdk.exposure.ExposureCallback;
import com.fn.adsdk.exposure.ExposureTracker;
import com.fn.adsdk.loader.AdSlot;
import com.fn.adsdk.model.PlacementEvent;
import com.fn.adsdk.cache.ClickHandler;
import com.fn.adsdk.cache.EventReporter;

import java.util.List;

public final class NativeAdController extends BaseAdController {
    public AdEventListener nativeListener;
    public ClickHandler clickHandler;
    public ExposureTracker exposureTracker;
    public View view;
    /**
     * Set on the first exposure and never reset, so a controller reports at most one show even if
     * it is bound to a new view.
     */
    public boolean exposed;

    /**
     * One instance is shared by every bound view. The click handler is built on the first click
     * from the slot and ad info current then, and is reused for later clicks.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public final void onClick(View v) {
            if (clickHandler == null) {
                clickHandler = new ClickHandler(context, slot, adInfo);
            }

            if (nativeListener != null) {
                nativeListener.onAdClick();
            }

            // Unlike the show event, event 9 is reported on every click with no once-only guard.
            EventReporter.report(9, adInfo, new PlacementEvent(slot.placementId, ""));

            clickHandler.handle(new PlacementEvent(slot.placementId, ""), new ClickHandler.ClickCallback() {
                @Override
                public void onClicked() {
                }

                // Only the deeplink result is forwarded to the listener; the other handler
                // callbacks do nothing here.
                @Override
                public void onDeeplinkCallback(boolean success) {
                    if (nativeListener != null) {
                        nativeListener.onDeeplinkCallback(success);
                    }
                }

                @Override
                public void onFinished() {
                }
            });
        }
    };

    public NativeAdController(Context context, AdSlot adSlot, String slotId, boolean allowCache) {
        super(context, adSlot, slotId, allowCache);
    }

    /**
     * This getter and the ones below return an empty string rather than null while no ad info is
     * present.
     */
    public final String getAppId() {
        return adInfo != null ? adInfo.getAppId() : "";
    }

    public final String getUnitId() {
        return adInfo != null ? adInfo.getUnitId() : "";
    }

    public final String getPlacementId() {
        return adInfo != null ? adInfo.getPlacementId() : "";
    }

    public final String getSlotId() {
        return adInfo != null ? adInfo.getSlotId() : "";
    }

    public final String getTitle() {
        return adInfo != null ? adInfo.getTitle() : "";
    }

    public final String getDescription() {
        return adInfo != null ? adInfo.getDescription() : "";
    }

    private void trackExposure(View adView) {
        view=adView;

        // Reports the impression only once, the first time the view becomes visible
        ExposureCallback callback = new ExposureCallback() {
            @Override
            public void onExposed() {
                if (!exposed) {
                    exposed = true;
                    FrequencyManager.getInstance(context).recordShow(adInfo);
                    EventReporter.report(8, adInfo, new PlacementEvent(slot.placementId, ""));
                    if (nativeListener != null) {
                        nativeListener.onAdShow();
                    }
                }
            }
        };

        // One tracker is reused across bindings, so rebinding sends a new track call to the same
        // tracker. destroy nulls it, and the next binding then creates a fresh one from the ad
        // view's context.
        if (exposureTracker == null) {
            exposureTracker = new ExposureTracker(adView.getContext());
        }
        exposureTracker.track(adView, callback);

    }

    /**
     * Unlike destroy, this releases tracking but keeps the tracker, listener and click handler, so
     * a later bind reuses the same tracker.
     */
    public void releaseExposure() {
        if (exposureTracker != null) {
            exposureTracker.release();
        }
    }

    public void bindClickView(View adView) {

        trackExposure(adView);

        setClickListenerRecursively(adView, clickListener);
    }

    /**
     * Only the listed views get the click listener, each set directly with no recursion into
     * children. A null list makes the whole ad view one click target, while an empty list leaves
     * nothing clickable.
     */
    public void bindClickViews(View adView, List<View> clickViews) {
        trackExposure(adView);
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(clickListener);
            }
        } else {
            adView.setOnClickListener(clickListener);
        }
    }

    // Sets the listener on every leaf view of the hierarchy
    private void setClickListenerRecursively(View view, View.OnClickListener listener) {
        // Containers themselves get no listener, so only the leaves react to clicks, and an empty
        // ViewGroup gets nothing.
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                setClickListenerRecursively(vg.getChildAt(i), listener);
            }
        } else {
            view.setOnClickListener(listener);
        }
    }

    public void destroy() {
        if (exposureTracker != null) {
            exposureTracker.release();
        }
        nativeListener = null;
        clickHandler = null;
        exposureTracker = null;
    }

    public final void setNativeListener(AdEventListener nativeAdListener) {
        this.nativeListener = nativeAdListener;
    }
}
