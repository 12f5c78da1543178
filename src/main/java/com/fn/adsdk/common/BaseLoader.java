package com.fn.adsdk.common;

import android.os.Handler;
import android.os.Looper;

/**
 * A loader that gives up after a timeout: setTimeout arms it, release disarms it, and when it
 * fires cancel() runs.
 */
public abstract class BaseLoader {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            cancel();
        }
    };

    public void setTimeout(long timeoutMillis) {
        handler.removeCallbacks(timeoutRunnable);
        if (timeoutMillis > 0) {
            handler.postDelayed(timeoutRunnable, timeoutMillis);
        }
    }

    public void release() {
        handler.removeCallbacks(timeoutRunnable);
    }

    public abstract void cancel();
}
