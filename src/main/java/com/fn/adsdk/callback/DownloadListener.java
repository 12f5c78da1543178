/*
 * Receives a non-null AdResult when a download starts and again when it finishes.
 */
package com.fn.adsdk.callback;

import android.support.annotation.NonNull;

import com.fn.adsdk.model.AdResult;

/**
 * 下载回调接口
 *
 */
public interface DownloadListener {
    void onDownloadStart(@NonNull AdResult adResult);
    void onDownloadFinish(@NonNull AdResult adResult);
}
