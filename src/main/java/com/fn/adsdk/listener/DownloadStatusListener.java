package com.fn.adsdk.listener;

import com.fn.adsdk.ad.AdListener;
import com.fn.adsdk.api.AdSession;
import com.fn.adsdk.core.AdError;
import com.fn.adsdk.exception.DownloadException;
import com.fn.adsdk.model.DownloadInfo;

/**
 * Hears the ad downloads: a status of an ad's download, a download event and a download error.
 */
public interface DownloadStatusListener {

    void onDownloadStatus(AdSession adSession, AdError adError, AdListener adListener);

    void onDownloadEvent(DownloadInfo downloadInfo);

    void onDownloadError(DownloadInfo downloadInfo, DownloadException exception, String tag);
}
