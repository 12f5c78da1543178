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

    public static Toast sToast;

    /**
     * Shows text for duration (Toast.LENGTH_SHORT or LENGTH_LONG). A null context falls back to
     * the application.
     */
    public static void toast(Context context, CharSequence text, int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Context appContext = context != null ? context.getApplicationContext() : BaseApplication.getInstance();
        cancel();
        sToast = Toast.makeText(appContext, text, duration);
        sToast.show();
    }

    public static void toast(Context context, int resId) {
        Context appContext = context != null ? context : BaseApplication.getInstance();
        toast(appContext, appContext.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    public static void show(CharSequence text) {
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

    public static void showMessage(Context context, int resId) {
        toast(context, resId);
    }

    public static void showMessage(Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }

    public static void showText(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showText(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showText(Context context, int resId) {
        toast(context, resId);
    }

    public static void showText(Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }

    public static void showError(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showError(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showError(Context context, int resId) {
        toast(context, resId);
    }

    public static void showError(Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }

    public static void showWarning(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showWarning(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showWarning(Context context, int resId) {
        toast(context, resId);
    }

    public static void showWarning(Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }

    public static void showToastRes(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showToastRes(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToastRes(Context context, int resId) {
        toast(context, resId);
    }

    public static void showToastRes(Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }

    public static void showSuccess(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showSuccess(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showSuccess(Context context, int resId) {
        toast(context, resId);
    }

    public static void showSuccess(Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }

    public static void showWithDuration(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showWithDuration(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showWithDuration(Context context, int resId) {
        toast(context, resId);
    }

    public static void showWithDuration(Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }

    public static void showShort(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, int resId) {
        toast(context, resId);
    }

    public static void showShort(Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }

    public static void l(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void l(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void l(Context context, int resId) {
        toast(context, resId);
    }

    public static void l(Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }

    public static void showTextRes(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showTextRes(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showTextRes(Context context, int resId) {
        toast(context, resId);
    }

    public static void showTextRes(Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }

    public static void showNetworkError(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showNetworkError(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showNetworkError(Context context, int resId) {
        toast(context, resId);
    }

    public static void showNetworkError(Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }

    public static void showToastText(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showToastText(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToastText(Context context, int resId) {
        toast(context, resId);
    }

    public static void showToastText(Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }

    public static void showTimeoutToast(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showTimeoutToast(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showTimeoutToast(Context context, int resId) {
        toast(context, resId);
    }

    public static void showTimeoutToast(Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }

    public static void showTimeoutMessage(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showTimeoutMessage(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showTimeoutMessage(Context context, int resId) {
        toast(context, resId);
    }

    public static void showTimeoutMessage(Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }

    public static void showSuccessMessage(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showSuccessMessage(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showSuccessMessage(Context context, int resId) {
        toast(context, resId);
    }

    public static void showSuccessMessage(Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }

    public static void showResource(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showResource(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showResource(Context context, int resId) {
        toast(context, resId);
    }

    public static void showResource(Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }

    public static void showErrorMessage(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void showErrorMessage(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showErrorMessage(Context context, int resId) {
        toast(context, resId);
    }

    public static void showErrorMessage(Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }

    public static void j(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void j(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void j(Context context, int resId) {
        toast(context, resId);
    }

    public static void j(Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }
}
