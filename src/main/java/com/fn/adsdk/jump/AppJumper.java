/*
 * Starts an activity with FLAG_ACTIVITY_NEW_TASK, so a non-Activity context can launch it, and
 * wraps the outcome in an OpenResult. On failure, the result also carries a detail code and a
 * message. openWebUrl gets its context from SdkConfig2, while launchPackage is given one.
 */
package com.fn.adsdk.jump;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fn.adsdk.core.OpenResult;
import com.fn.adsdk.core.SdkConfig2;
import com.fn.adsdk.entity.NativeDownloadModel;

/**
 * Opens an ad's app: by its deeplink url (1 opened, 2 failed) or by its package (3 opened,
 * 4 failed).
 */
public final class AppJumper {

    private AppJumper() {
    }

    public static OpenResult openWebUrl(String url, NativeDownloadModel model) {
        Context context = SdkConfig2.getContext();
        // An empty url or no context fails at once with detail 21; a url that no activity can
        // handle throws and gives 22 with the exception message.
        if (TextUtils.isEmpty(url) || context == null) {
            return new OpenResult(2, 21, "no url");
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return new OpenResult(1);
        } catch (Exception e) {
            return new OpenResult(2, 22, e.getMessage());
        }
    }

    public static OpenResult launchPackage(Context context, String packageName, NativeDownloadModel model) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return new OpenResult(4, 31, "no package");
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage is null when the package is not installed or has no launcher
        // activity, which gives detail 32.
        if (intent == null) {
            return new OpenResult(4, 32, "not installed");
        }
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return new OpenResult(3);
        } catch (Exception e) {
            return new OpenResult(4, 33, e.getMessage());
        }
    }
}
