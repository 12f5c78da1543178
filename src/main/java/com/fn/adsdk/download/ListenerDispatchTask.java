/*
 * Delivers one download error, with its info, exception and tag, to every listener on a
 * DownloadManager2. SoftReference entries are unwrapped, and those whose referent is gone are
 * skipped. It runs on whichever thread executes it, unlike the manager's notify methods, which
 * post to the main thread.
 */
package com.fn.adsdk.download;

import com.fn.adsdk.exception.DownloadException;
import com.fn.adsdk.listener.DownloadStatusListener;
import com.fn.adsdk.model.DownloadInfo;

import java.lang.ref.SoftReference;

public class ListenerDispatchTask implements Runnable {

    public final DownloadManager2 manager;
    public final DownloadInfo task;
    public final DownloadException result;
    public final String tag;

    public ListenerDispatchTask(DownloadManager2 manager,
                                DownloadInfo task,
                                DownloadException result,
                                String tag) {
        this.manager = manager;
        this.task = task;
        this.result = result;
        this.tag = tag;
    }

    @Override
    public void run() {
        // Reads the manager's live copy-on-write list, so it sees the listeners present when the
        // loop starts.
        for (Object obj : DownloadManager2.getListeners(manager)) {
            if (obj instanceof DownloadStatusListener) {
                ((DownloadStatusListener) obj).onDownloadError(task, result, tag);
            } else if (obj instanceof SoftReference) {
                Object referent = ((SoftReference) obj).get();
                if (referent instanceof DownloadStatusListener) {
                    ((DownloadStatusListener) referent).onDownloadError(task, result, tag);
                }
            }
        }
    }
}
