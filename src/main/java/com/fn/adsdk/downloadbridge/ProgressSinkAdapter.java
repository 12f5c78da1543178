/*
 * Binder stub that takes progress reports from the remote side and hands the download info, any
 * exception and the status straight to a local ProgressSink.
 */
package com.fn.adsdk.downloadbridge;

import com.fn.adsdk.aidl.ProgressService;
import com.fn.adsdk.aidl.ProgressSink;
import com.fn.adsdk.exception.DownloadException;
import com.fn.adsdk.model.DownloadInfo;

public final class ProgressSinkAdapter extends ProgressService.ProgressServiceStub {

    public final ProgressSink progressSink;

    public ProgressSinkAdapter(ProgressSink progressSink) {
        this.progressSink = progressSink;
    }

    @Override
    public void reportProgress(DownloadInfo info, DownloadException exception, int status) {
        // There is no catch here, so anything the sink throws propagates out of this method.
        progressSink.reportProgress(info, exception, status);
    }
}
