/*
 * Singleton that stores the most recently shown Toast so cancel can hide it. showShort and
 * showLong build the toast from the application context and replace the stored reference. A null
 * activity shows nothing.
 */
package com.zennerel.client.utils.Toast;

import android.app.Activity;
import android.widget.Toast;

/**
 * 全局唯一Toast：新提示显示前可取消上一条
 */
public class ToastTool {

    private static ToastTool instance;

    private Toast toast;

    public static synchronized ToastTool getInstance() {
        if (instance == null) {
            instance = new ToastTool();
        }
        return instance;
    }

    /**
     * 取消当前显示的Toast
     */
    public void cancel() {
        if (toast != null) {
            toast.cancel();
            // Cleared so a second cancel does nothing until the next show.
            toast = null;
        }
    }

    public static void showShort(Activity activity, String message) {
        getInstance().show(activity, message, Toast.LENGTH_SHORT);
    }

    public static void showLong(Activity activity, String message) {
        getInstance().show(activity, message, Toast.LENGTH_LONG);
    }

    private void show(Activity activity, String message, int duration) {
        if (activity == null) {
            return;
        }
        toast = Toast.makeText(activity.getApplicationContext(), message, duration);
        toast.show();
    }
}
