package com.zennerel.client.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds one Handler bound to the main looper, created when the class first loads.
 */
public final class HandlerUtil {
    /**
     * An {@link Handler} object used to submit {@link Runnable}s that are run
     * on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());


}
