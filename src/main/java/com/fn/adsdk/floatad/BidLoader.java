package com.fn.adsdk.floatad;

import android.os.Handler;
import android.os.Looper;

import com.fn.adsdk.request.BaseAdRequest;

import java.util.List;

/**
 * One tier of header bidding: sends its units' bid requests and reports the units that bid and
 * those that did not, then onFinished. No bid server is configured in this build, so a tier ends
 * with no results; a cancelled tier reports nothing.
 */
public class BidLoader {

    public final List<BaseAdRequest> requests;
    public boolean pollingEnabled;
    public boolean canceled;
    public LoadCallback callback;

    public BidLoader(List<BaseAdRequest> requests) {
        this.requests = requests;
    }

    /**
     * Sets the callback and starts the tier.
     */
    public void setCallback(LoadCallback callback) {
        this.callback = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    private void finish() {
        if (!canceled && callback != null) {
            callback.onFinished();
        }
    }

    public void cancel() {
        canceled = true;
    }
}
