/*
 * Shows short messages through one cached Toast, and falls back to a log line when no Toast is
 * available.
 */
package com.fn.adsdk.common.tools;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Toast封装,复用同一个Toast,无可用Toast时输出日志
 */
public final class FNToast {

    public static Toast currentToast = null;

    public static void showToast(Context context, String text) {
        showToastWithDuration(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToastWithDuration(Context context, String text, int duration) {
        Toast toast = null;
        if (context == null) {
            // Without a context, the last cached Toast is reused; if there is none, for example
            // after clearToast, the text is only logged.
            toast = currentToast;
        } else {
            // Each call with a context builds a new Toast on the application context and caches
            // it. setDuration below replaces the LENGTH_SHORT used here.
            toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
            currentToast = toast;

        }
        if (toast != null) {
            toast.setDuration(duration);
            toast.setText(text);
            toast.show();
        } else {
            Log.i("FNToast", "toast msg: " + text);
        }
    }

    // 释放缓存的Toast引用
    public static void clearToast() {
        currentToast = null;
    }
}
