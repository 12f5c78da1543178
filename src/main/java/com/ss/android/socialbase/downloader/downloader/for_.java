/*
 * Holds the ad download settings built up by chained calls; h, d and e each return this, so a
 * whole setup reads as one expression. The defaults and the notification interceptor are single
 * slots that each call replaces, while download interceptors build up in the order they are added.
 */
package com.ss.android.socialbase.downloader.downloader;

import com.fn.adsdk.core.DownloadDefaults;
import com.fn.adsdk.download.DefaultDownloadInterceptor;
import com.fn.adsdk.notify.NotificationInterceptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The configuration of the ad downloads: defaults (i/h), the notification interceptor (a/d) and
 * the download interceptors (j/e).
 */
public class for_ {

    private DownloadDefaults defaults;
    private NotificationInterceptor notificationInterceptor;
    private final List<DefaultDownloadInterceptor> interceptors = new ArrayList<>();

    public DownloadDefaults i() {
        return defaults;
    }

    public for_ h(DownloadDefaults defaults) {
        this.defaults = defaults;
        return this;
    }

    public NotificationInterceptor a() {
        return notificationInterceptor;
    }

    public for_ d(NotificationInterceptor interceptor) {
        this.notificationInterceptor = interceptor;
        return this;
    }

    public Collection<DefaultDownloadInterceptor> j() {
        // Hands out the list itself, so later e calls show through it and callers can change it.
        return interceptors;
    }

    public for_ e(DefaultDownloadInterceptor interceptor) {
        // Appends whatever is given, null or repeated entries included; nothing here ever removes
        // one.
        interceptors.add(interceptor);
        return this;
    }
}
