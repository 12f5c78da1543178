/*
 * Gathers items and passes them to the subclass's upload in batches. The first item added to an
 * empty queue starts a main-thread countdown that lasts the configured flush interval. When that
 * countdown ends, everything pending is uploaded. Each add also uploads one batch once the count
 * reaches the configured batch size. After every flush, the timer is cancelled if the queue has
 * emptied. Settings are looked up again by app id on each call.
 */
package com.fn.adsdk.loader;

import android.content.Context;
import android.os.CountDownTimer;

import com.fn.adsdk.config.AppSettings;
import com.fn.adsdk.config.AppSettingsManager;
import com.fn.adsdk.core.MainThreadExecutor;

import java.util.ArrayList;
import java.util.List;

public abstract class BatchQueue<T extends BatchItem> {
    /**
     * Pending items, read and changed by add and flush, which both hold this object's lock.
     */
    public ArrayList<T> items;
    public Context appContext;
    public CountDownTimer timer;
    public String cacheKey;

    public BatchQueue(Context context) {
        this.items = new ArrayList<>();
        this.appContext = context.getApplicationContext();
        // App id used as the key for reading settings in add and flush.
        this.cacheKey = MainThreadExecutor.getInstance().getAppId();
    }

    public final synchronized void add(final T item) {
        final AppSettings config = AppSettingsManager.getInstance(appContext).getSettings(cacheKey);
        boolean flush = false;  //是否需要立即提交

        // The timer starts only when the queue is empty, so the interval counts from the oldest
        // pending item.
        if (items.isEmpty()) {
            final long flushTimeout = config.getFlushInterval();

            // A zero or negative interval makes the flush below forced, so the item just added
            // goes out at once. For example, with interval 0, adding x uploads [x].
            if (flushTimeout <= 0) {
                flush = true;
            } else {

                // The CountDownTimer is built on the main thread, so its callbacks run on the main
                // looper.
                MainThreadExecutor.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        timer = new CountDownTimer(config.getFlushInterval(), config.getFlushInterval()) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                // When the timer ends, everything queued so far is uploaded,
                                // however small the batch.
                                flush(true);
                            }
                        };
                        timer.start();
                    }
                });
            }
        }

        // The item is added before flush, so the batch-size check counts it.
        items.add(item);

        flush(flush);
    }

    /**
     * A forced flush uploads a copy of all items and clears the list. Otherwise it uploads the
     * first batchSize items once the list holds that many. It walks the indices downward so each
     * removal leaves the indices still to be read in place, and the upload gets them in reverse.
     * For example, with batch size 3 and [a,b,c,d], it uploads [c,b,a] and leaves [d].
     */
    private synchronized void flush(boolean forceFlush) {

        final AppSettings config = AppSettingsManager.getInstance(appContext).getSettings(cacheKey);

        if (forceFlush) {
            ArrayList<T> uploadItems = new ArrayList<>();
            uploadItems.addAll(items);
            // A forced flush with nothing pending skips upload but still clears.
            if (uploadItems.size() > 0) {
                upload(uploadItems);
            }
            items.clear();
        } else {
            ArrayList<T> uploadItems = new ArrayList<>();
            if (items.size() >= config.getBatchSize()) {
                for (int i = config.getBatchSize() - 1; i >= 0; i--) {
                    uploadItems.add(items.get(i));
                    items.remove(i);
                }
                if (uploadItems.size() > 0) {
                    upload(uploadItems);
                }
            }
        }

        // The cancel is posted to the main thread, where the timer was created.
        MainThreadExecutor.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (items.isEmpty()) {
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            }
        });
    }

    /**
     * Receives a new list, separate from the pending items.
     */
    public abstract void upload(List<T> items);
}
