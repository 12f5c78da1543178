/*
 * Launches a full-screen video ad activity and routes its events back to the current listener.
 * showVideo reads the scenario and orientation from the caller's map, registers a callback under a
 * request id, and starts the activity with a request carrying that same id. Any exception on that
 * path is reported to the listener as a show failure with code -9999. A null context fails with
 * code 30001.
 */
package com.fn.adsdk.display;

import android.content.Context;

import com.anythink.basead.ui.BaseAdActivity;
import com.fn.adsdk.listener.CallbackRegistry;
import com.fn.adsdk.listener.RewardedVideoListener;
import com.fn.adsdk.loader.AdSlot;
import com.fn.adsdk.model.VideoErrors;
import com.fn.adsdk.model.VideoShowError;
import com.fn.adsdk.model.VideoShowRequest;

import java.util.Map;

public class VideoAdController extends BaseAdController {
    public static final String TYPE = "for";

    public RewardedVideoListener videoListener;

    public VideoAdController(Context context, AdSlot adSlot, String slotId, boolean allowCache) {
        super(context, adSlot, slotId, allowCache);
    }

    public final void setVideoListener(RewardedVideoListener rewardedVideoListener) {
        this.videoListener = rewardedVideoListener;
    }

    /**
     * The map must hold extra_scenario and an Integer extra_orientation. A missing key throws
     * NullPointerException and a non-Integer orientation throws ClassCastException; both are
     * caught below and reported with code -9999.
     */
    public final void showVideo(Map<String, Object> map) {
        try {
            // With no context, the failure goes straight to the listener if one is set, and
            // nothing is registered.
            if (this.context == null) {
                if (this.videoListener != null) {
                    this.videoListener.onVideoShowFailed(VideoErrors.create("30001", "context = null!"));
                    return;
                }
                return;
            }
            map.get("extra_request_id");
            final String scenario = map.get("extra_scenario").toString();
            final int orientation = ((Integer) map.get("extra_orientation")).intValue();
            // Unique key under which the show callbacks are registered for this request
            final String requestId = this.slot.idPrefix + this.slotId + System.currentTimeMillis();
            // Each callback reads the listener when the event arrives, so a listener set after
            // showVideo still receives events. This method removes the entry on close, on show
            // failure, or when the activity cannot be started.
            CallbackRegistry.getInstance().setCallback(requestId, new CallbackRegistry.AdCallback() {
                @Override
                public final void onAdShow() {
                    if (VideoAdController.getVideoListener(VideoAdController.this) != null) {
                        VideoAdController.getVideoListener(VideoAdController.this).onAdShow();
                    }
                }

                @Override
                public final void onAdClick() {
                    if (VideoAdController.getVideoListener(VideoAdController.this) != null) {
                        VideoAdController.getVideoListener(VideoAdController.this).onAdClick();
                    }
                }

                @Override
                public final void onAdClosed() {
                    if (VideoAdController.getVideoListener(VideoAdController.this) != null) {
                        VideoAdController.getVideoListener(VideoAdController.this).onAdClosed();
                    }
                    // The entry is removed only after the listener has been told, so it stays
                    // registered while onAdClosed runs.
                    CallbackRegistry.getInstance().removeCallback(requestId);
                }

                @Override
                public final void onVideoShowFailed(VideoShowError videoShowError) {
                    new StringBuilder("onVideoShowFailed.......").append(videoShowError.getMessage());
                    if (VideoAdController.getVideoListener(VideoAdController.this) != null) {
                        VideoAdController.getVideoListener(VideoAdController.this).onVideoShowFailed(videoShowError);
                    }
                    CallbackRegistry.getInstance().removeCallback(requestId);
                }

                // Play start and end only forward to the listener; the entry stays registered
                // until close or show failure.
                @Override
                public final void onVideoAdPlayEnd() {
                    if (VideoAdController.getVideoListener(VideoAdController.this) != null) {
                        VideoAdController.getVideoListener(VideoAdController.this).onVideoAdPlayEnd();
                    }
                }

                @Override
                public final void onVideoAdPlayStart() {
                    if (VideoAdController.getVideoListener(VideoAdController.this) != null) {
                        VideoAdController.getVideoListener(VideoAdController.this).onVideoAdPlayStart();
                    }
                }

                // Pause events are dropped here and never reach the listener.
                @Override
                public final void onVideoAdPlayPause() {
                }

                @Override
                public final void onDeeplinkCallback(boolean success) {
                    new StringBuilder("onDeeplinkCallback.......:").append(success);
                    if (VideoAdController.getVideoListener(VideoAdController.this) != null) {
                        VideoAdController.getVideoListener(VideoAdController.this).onDeeplinkCallback(success);
                    }
                }
            });
            // The request bundles the ad info, slot, orientation and scenario with the same
            // request id the callback was registered under, which ties the two together.
            final VideoShowRequest videoShowRequest = new VideoShowRequest();
            videoShowRequest.adInfo = this.adInfo;
            videoShowRequest.requestId = requestId;
            videoShowRequest.type = 3;
            videoShowRequest.slot = this.slot;
            videoShowRequest.orientation = orientation;
            videoShowRequest.scenario = scenario;
            // If the activity cannot start, the callback is removed before the exception is
            // rethrown. The outer catch then reports it as a -9999 failure.
            try {
                BaseAdActivity.start(this.context, videoShowRequest);
            } catch (Exception ex) {
                CallbackRegistry.getInstance().removeCallback(requestId);
                throw ex;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is reported only if a listener is set at this point; with none, the
            // exception is only printed.
            if (this.videoListener != null) {
                this.videoListener.onVideoShowFailed(VideoErrors.create("-9999", e.getMessage()));
            }
        }
    }

    /**
     * Reads the field on each call and throws NullPointerException if passed null; the callbacks
     * always pass this controller.
     */
    public static RewardedVideoListener getVideoListener(VideoAdController videoAdController) {
        return videoAdController.videoListener;
    }
}
