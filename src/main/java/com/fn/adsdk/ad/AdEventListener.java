package com.fn.adsdk.ad;

import com.fn.adsdk.api.AdSession;
import com.fn.adsdk.core.AdError;
import com.fn.adsdk.model.TaskSnapshot;

/**
 * Events of an ad whose app is downloaded: shown, an ad event, and the download's steps.
 */
public interface AdEventListener {

    void onAdShow();

    void onAdEvent(AdSession adSession, AdError adError);

    void onDownloadStart(TaskSnapshot snapshot);

    void onDownloadProgress(TaskSnapshot snapshot, int percent);

    void onDownloadPause(TaskSnapshot snapshot);

    void onDownloadResume(TaskSnapshot snapshot, int percent);

    void onDownloadFinish(TaskSnapshot snapshot);
}
