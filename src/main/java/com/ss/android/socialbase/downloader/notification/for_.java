/*
 * Holds one shared map from download id to notification; d stores a notification under its own a()
 * id, e reads it, and h removes it.
 */
package com.ss.android.socialbase.downloader.notification;

import android.util.SparseArray;

/**
 * Holds the download notifications by download id.
 */
public class for_ {

    private static final for_ INSTANCE = new for_();

    private final SparseArray<if_> notifications = new SparseArray<>();

    public static for_ f() {
        return INSTANCE;
    }

    public synchronized if_ e(int id) {
        return notifications.get(id);
    }

    public synchronized void d(if_ notification) {
        if (notification != null) {
            // A second notification with the same id replaces the first; null is ignored.
            notifications.put(notification.a(), notification);
        }
    }

    public synchronized if_ h(int id) {
        // Returns the removed notification, or null if none was stored, so a caller can finish it
        // after removal.
        if_ notification = notifications.get(id);
        notifications.remove(id);
        return notification;
    }
}
