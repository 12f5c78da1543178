package core.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import core.base.application.BaseApplication;

import java.util.List;

/**
 * Click debounce shared by the app's screens: a click counts when the last counted one is at least
 * MIN_CLICK_INTERVAL ms ago. All the click names below are that one check.
 */
public class CommonUtil {

    public static final long MIN_CLICK_INTERVAL = 800;
    public static long lastClickTime;

    /**
     * True, and the click is counted, when it is not too soon after the previous counted click.
     */
    public static synchronized boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    public static boolean isFastDoubleClick() {
        return !isNotFastClick();
    }

    public static boolean isClickAllowed() {
        return isNotFastClick();
    }

    public static boolean canClick() {
        return isNotFastClick();
    }

    public static boolean isClickValid() {
        return isNotFastClick();
    }

    public static boolean isValidClick() {
        return isNotFastClick();
    }

    public static boolean isClickable() {
        return isNotFastClick();
    }

    public static boolean canProceed() {
        return isNotFastClick();
    }

    public static boolean checkClickInterval() {
        return isNotFastClick();
    }

    public static boolean canHandleClick() {
        return isNotFastClick();
    }

    public static boolean checkClick() {
        return isNotFastClick();
    }

    public static boolean isClickEnabled() {
        return isNotFastClick();
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
