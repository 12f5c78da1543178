/*
 * Static helpers that activities and views call directly: display sizes and dp conversion, soft
 * keyboard control, click debouncing through the shared lastClickTime, network and carrier queries
 * through system services, status bar icon color and intents that open system settings. The alias
 * methods forward to a single implementation each, so changing that implementation changes every
 * alias.
 */
package core.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import core.base.application.AppManager;

/**
 * Device and app helpers: sizes, soft keyboard, network, status bar, system settings.
 */
public class ABAppUtil {

    public static final long MIN_CLICK_INTERVAL = 500;
    /**
     * Shared by every caller of isFastClick in the process, so a click on one button can make a
     * click on another button within 500 ms count as fast.
     */
    public static long lastClickTime;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getDisplayHeight(Context context) {
        return getScreenHeight(context);
    }

    /**
     * A quarter of the screen width, the unit popups are sized in.
     */
    public static float getWidthUnit(Context context) {
        // On a 1080 px wide screen this gives 270f.
        return getScreenWidth(context) / 4f;
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int dipToPx(Context context, int dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int dpToPx(Context context, int dp) {
        return DensityUtil.dp2px(context, dp);
    }

    /**
     * True when this click comes less than MIN_CLICK_INTERVAL ms after the previous one.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // The check uses the previous click time before it is replaced; with clicks at 0, 300 and
        // 900 ms after a long pause, the first gives false, the 300 ms click true (300 < 500) and
        // the 900 ms click false (600).
        boolean fast = now - lastClickTime < MIN_CLICK_INTERVAL;
        // The time moves on every call, fast or not, so clicks repeated every 400 ms keep
        // returning true.
        lastClickTime = now;
        return fast;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    /**
     * Hides the keyboard when context is an Activity.
     */
    public static void hideSoftInput(Context context) {
        if (context instanceof Activity) {
            KeyboardUtils.hideSoftInput((Activity) context);
        }
    }

    public static void showSoftInput(Context context, EditText editText) {
        // The EditText is made focusable and focused first, because the input method shows the
        // keyboard for the view that has focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a soft request that the system may decline.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The keyboard starts hidden and the window resizes for it.
     */
    public static void initActivity(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * "WIFI", "MOBILE" (the type name of the active network) or "NONE".
     */
    public static String getNetWorkStateName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active; that case and a network that
        // is present but not connected both give "NONE".
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getTypeName();
    }

    public static String getNetworkOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service gives "", the same as an empty operator name.
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    public static String getCarrierName(Context context) {
        return getNetworkOperatorName(context);
    }

    /**
     * Class name of the app's top activity, or "" when none is open.
     */
    public static String getTopActivityName(Context context) {
        Activity activity = AppManager.getInstance().currentActivity();
        return activity == null ? "" : activity.getClass().getName();
    }

    public static boolean isBadgeSupported(Context context) {
        // Supported means the package manager lists at least one receiver for the badge action
        // that BadgerUtil.setBadgeCount broadcasts.
        return !context.getPackageManager()
                .queryBroadcastReceivers(new Intent(BadgerUtil.ACTION_BADGE_COUNT_UPDATE), 0).isEmpty();
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as off; only the GPS provider is checked, not network
        // location.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void openGpsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK lets this start from a non-activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the app's system settings page, where auto start is managed.
     */
    public static void openAutoStartSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Dark status bar icons when lightMode is true (Android 6.0 and up).
     */
    public static void setStatusBarLightMode(boolean lightMode, Activity activity) {
        setWindowStatusBarLightMode(activity.getWindow(), lightMode);
    }

    public static void setWindowStatusBarLightMode(Window window, boolean lightMode) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from Android 6.0 (API 23); on older versions the
        // call does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = window.getDecorView();
        // Only the light-status-bar bit is set or cleared in the current flags, so other system UI
        // flags, such as fullscreen or layout flags, stay as they are.
        int flags = decor.getSystemUiVisibility();
        if (lightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
