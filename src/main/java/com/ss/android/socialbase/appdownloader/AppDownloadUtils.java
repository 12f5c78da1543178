package com.ss.android.socialbase.appdownloader;

/**
 * The app downloader's feature bits (e.g. 0x2000000: pause a verified task instead of suspending
 * it).
 */
public final class AppDownloadUtils {

    public static int flags;

    private AppDownloadUtils() {
    }

    public static boolean isFlagSet(int flag) {
        return (flags & flag) == flag;
    }
}
