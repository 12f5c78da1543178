/*
 * Presents a remote ProgressService as a local ProgressSink, forwarding the download info,
 * exception and code unchanged.
 */
package com.fn.adsdk.downloadbridge;

import android.os.RemoteException;

import com.fn.adsdk.aidl.ProgressService;
import com.fn.adsdk.aidl.ProgressSink;
import com.fn.adsdk.exception.DownloadException;
import com.fn.adsdk.model.DownloadInfo;

public final class ReporterAdapter implements ProgressSink {

    public final ProgressService delegate;

    public ReporterAdapter(ProgressService reporter) {
        delegate = reporter;
    }

    @Override
    public void reportProgress(DownloadInfo info, DownloadException exception, int code) {
        // A null info is dropped before any remote call is made. A RemoteException is logged and
        // that report is lost.
        if (info == null) return;
        try {
            delegate.reportProgress(info, exception, code);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
