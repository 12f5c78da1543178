/*
 * Both lookups take the context from MainThreadExecutor and return null when there is none.
 * findHijack reads the package name from the downloaded archive; when it differs from the model's
 * package and that other package is installed, it returns that app with code 1. findInstalledApp
 * returns the model's own package when it is installed and not marked. markReported adds a package
 * to the set that findInstalledApp skips, so a marked package is not returned again.
 */
package com.fn.adsdk.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import com.fn.adsdk.entity.NativeDownloadModel;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Finds the app installed for a downloaded ad, and whether the install was taken over: the
 * downloaded file (extra "file_path") holds another package than the ad's (code 1).
 */
public final class InstallHijackChecker {

    private static final InstallHijackChecker INSTANCE = new InstallHijackChecker();

    private final Set<String> reported = new CopyOnWriteArraySet<>();

    public static InstallHijackChecker getInstance() {
        return INSTANCE;
    }

    public Pair<InstalledApp, Integer> findHijack(NativeDownloadModel model) {
        Context context = MainThreadExecutor.getInstance().getContext();
        // With no extra, or no "file_path" key, the path is null; a null or empty path ends the
        // check.
        String path = model.getExtra() == null ? null : model.getExtra().optString("file_path", null);
        if (context == null || TextUtils.isEmpty(path)) {
            return null;
        }
        // getPackageArchiveInfo returns null when the file cannot be read as a package, which ends
        // the check.
        PackageInfo archive = context.getPackageManager().getPackageArchiveInfo(path, 0);
        // A matching package means the ad's own app was downloaded. For example, model package a.b
        // with archive a.b gives null, while archive c.d goes on to check whether c.d is
        // installed.
        if (archive == null || TextUtils.equals(archive.packageName, model.getPackageName())) {
            return null;
        }
        InstalledApp app = installed(context, archive.packageName);
        // The other package counts only when it is installed; a downloaded but uninstalled file
        // gives null.
        return app == null ? null : new Pair<>(app, 1);
    }

    public InstalledApp findInstalledApp(NativeDownloadModel model) {
        Context context = MainThreadExecutor.getInstance().getContext();
        // A null or empty package name, or one already marked as reported, returns null without
        // asking the package manager.
        if (context == null || TextUtils.isEmpty(model.getPackageName()) || reported.contains(model.getPackageName())) {
            return null;
        }
        return installed(context, model.getPackageName());
    }

    private static InstalledApp installed(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // and the catch turns that into null.
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return new InstalledApp(packageName, String.valueOf(pm.getApplicationLabel(info)));
        } catch (Exception e) {
            return null;
        }
    }

    public void markReported(String packageName) {
        // Null names are ignored. The set is copy-on-write, so marking can happen while another
        // thread checks, and marking the same name twice keeps one entry.
        if (packageName != null) {
            reported.add(packageName);
        }
    }

    public static class InstalledApp {
        public final String packageName;
        public final String appName;

        public InstalledApp(String packageName, String appName) {
            this.packageName = packageName;
            this.appName = appName;
        }
    }
}
