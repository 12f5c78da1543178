/*
 * Reports, through NotificationManagerCompat, whether the app may post notifications.
 */
package com.fn.adsdk.notification;

import android.support.v4.app.NotificationManagerCompat;

import com.ss.android.socialbase.downloader.downloader.new_;

import java.util.ArrayList;
import java.util.List;

public class NotificationUtils {
    public static List<Object> pending = new ArrayList<>();

    public static boolean notificationsEnabled() {
        // Any Throwable, including one raised by new_.W(), is printed and then treated as enabled,
        // so the method returns true.
        try {
            return NotificationManagerCompat.from(new_.W()).areNotificationsEnabled();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return true;
    }
}
