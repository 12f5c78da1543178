/*
 * Timer task that, once the scheduled delay passes, marks the owning TimedAdLoader as
 * flush-requested and delivers its buffered results right away.
 */
package com.fn.adsdk.floatad;

import java.util.TimerTask;

public final class FlushTimerTask extends TimerTask {

    public final TimedAdLoader loader;

    public FlushTimerTask(TimedAdLoader timedAdLoader) {
        this.loader = timedAdLoader;
    }

    @Override
    public final void run() {
        TimedAdLoader.requestFlush(this.loader);
        TimedAdLoader.flushFromTask(this.loader);
    }
}
