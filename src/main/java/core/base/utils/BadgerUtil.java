/*
 * Builds the badge broadcast with the count, this package and its launcher activity class, and
 * sends it; ABAppUtil.isBadgeSupported checks for a receiver of the same action.
 */
package core.base.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Launcher icon badge through the BADGE_COUNT_UPDATE broadcast that badge-capable launchers
 * listen to.
 */
public class BadgerUtil {

    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    public static Intent badgeIntent(Context context, int count) {
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        // The launcher activity's class comes from the package's launch intent; without one, the
        // class extra is left out and only the package name identifies the app.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component != null) {
            intent.putExtra("badge_count_class_name", component.getClassName());
        }
        return intent;
    }

    /**
     * Shows count on the app icon; 0 clears the badge.
     */
    public static void setBadgeCount(Context context, int count) {
        // Negative counts become 0, so -3 clears the badge just as 0 does.
        context.sendBroadcast(badgeIntent(context, Math.max(count, 0)));
    }
}
