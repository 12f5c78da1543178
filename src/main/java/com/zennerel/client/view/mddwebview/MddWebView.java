/*
 * Adds only a shared static cache path to X5WebView. Each constructor runs after the X5 settings
 * are applied and rewrites the path to the application's cache directory plus /webviewCache.
 */
package com.zennerel.client.view.mddwebview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 应用内通用 WebView：X5WebView 加上统一的网页缓存目录
 */
public class MddWebView extends X5WebView {

    /**
     * 网页数据库、AppCache 和定位数据库共用的缓存目录，第一个 MddWebView 创建时改为应用自己的缓存目录
     */
    public static String cacheDirPath = "/data/data/com.zennerel.client/cache/webviewCache";

    public MddWebView(Context context) {
        super(context);
        initCacheDir(context);
    }

    public MddWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCacheDir(context);
    }

    private static void initCacheDir(Context context) {
        cacheDirPath = context.getApplicationContext().getCacheDir().getAbsolutePath() + "/webviewCache";
    }
}
