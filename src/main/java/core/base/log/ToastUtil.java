/*
 * Shows messages as toasts and keeps at most one of its own toasts on screen through the shared
 * sToast. Every public method ends in toast(Context, CharSequence, int), either directly or
 * through toast(Context, int), which first turns a string resource into text. Calls without a
 * Context use BaseApplication's instance. Each new toast cancels the previous one before showing.
 * An empty text returns early, so the previous toast stays.
 */
package core.base.log;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import core.base.application.BaseApplication;

/**
 * The app's toasts. Every name below is the same toast: a text or a string resource, shown with
 * the application context. A new toast replaces the one still on screen. Empty texts are not shown.
 */
public class ToastUtil {

    /**
     * Holds the last toast shown here so cancel can hide it; it is reset to null once cancelled.
     */
    public static Toast sToast;

    /**
     * Shows text for duration (Toast.LENGTH_SHORT or LENGTH_LONG). A null context falls back to
     * the application.
     */
    public static void toast(Context context, CharSequence text, int duration) {
        // This check comes before cancel, so a null or empty text leaves the current toast on
        // screen instead of clearing it.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The toast is always built with the application Context, even when an Activity is passed
        // in.
        Context appContext = context != null ? context.getApplicationContext() : BaseApplication.getInstance();
        cancel();
        sToast = Toast.makeText(appContext, text, duration);
        sToast.show();
    }

    public static void toast(Context context, int resId) {
        // The resource is resolved with the given Context, or with the application when it is
        // null. toast then switches to the application Context anyway. The toast is always
        // LENGTH_SHORT.
        Context appContext = context != null ? context : BaseApplication.getInstance();
        toast(appContext, appContext.getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * With no toast showing, cancel does nothing.
     */
    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    public static void show(CharSequence text) {
        // Methods without a Context pass null, which toast replaces with the application instance.
        // Each of these text-only methods uses LENGTH_SHORT.
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        toast(context, resId);
    }

    public static void show(Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }

    public static void showToast(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId) {
        toast(context, resId);
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }

    public static void showMessage(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showText(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showText(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * showError, showWarning, showSuccess and the other named variants below only differ in name.
     * Each shows the same short toast, and the text passed is the only difference.
     */
    public static void showError(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showWarning(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showToastRes(Context context, int resId) {
        toast(context, resId);
    }

    public static void showSuccess(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showWithDuration(Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }

    public static void showShort(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showTextRes(Context context, int resId) {
        toast(context, resId);
    }

    public static void showNetworkError(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showToastText(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showTimeoutToast(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showTimeoutMessage(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showSuccessMessage(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showResource(Context context, int resId) {
        toast(context, resId);
    }

    public static void showErrorMessage(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }
}
