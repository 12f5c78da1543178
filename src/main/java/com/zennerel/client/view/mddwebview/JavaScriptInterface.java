/*
 * Exposes openImage to page scripts. It parses the passed string as a URI and asks the system for
 * an activity that views images. When no such activity exists, the request is dropped without any
 * feedback.
 */
package com.zennerel.client.view.mddwebview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

/**
 * 网页图片点击的 js 回调（注入名 imagelistner）：用系统图片查看打开被点的图片
 */
public class JavaScriptInterface {

    public Activity activity;

    public JavaScriptInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void openImage(String img) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(img), "image/*");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 没有可以查看图片的应用时不处理
        }
    }
}
