package com.fn.adsdk.jump;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.fn.adsdk.entity.NativeDownloadModel;

import org.json.JSONObject;

import java.io.File;

/**
 * Small helpers of the download side: intents, JSON puts, thread checks and error logging.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * No install check for a model without a package name.
     */
    public static boolean shouldSkipCheck(NativeDownloadModel model) {
        return model == null || TextUtils.isEmpty(model.getPackageName());
    }

    public static void handleException(Throwable throwable) {
        Log.w("IntentUtils", throwable);
    }

    public static void putSafely(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * The intent that installs (opens) a downloaded APK; null when the file is missing.
     */
    public static Intent createOpenIntent(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7 a file: URI may not leave the app, so the APK goes out through the
        // manifest's FileProvider.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, "com.zennerel.platform.FileProvider", file) : Uri.fromFile(file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Logs an open result the click handling does not report.
     */
    public static void checkState() {
        Log.d("IntentUtils", "open result not reported");
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
