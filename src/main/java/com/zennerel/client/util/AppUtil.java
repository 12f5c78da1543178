/*
 * Two small helpers: one checks whether the Alipay package is installed, and the other opens a url
 * in whichever app handles it.
 */
package com.zennerel.client.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 应用相关工具
 */
public class AppUtil {

    public static final String ALIPAY_PACKAGE_NAME = "com.eg.android.AlipayGphone";

    /**
     * 是否安装了支付宝
     */
    public static boolean isAlipayInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is
            // read as not installed.
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 用系统浏览器打开链接
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starts the activity only when some app resolves the intent; NEW_TASK lets a non-activity
        // context start it.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
