// Stand-in for Umeng Share com.umeng.socialize.ShareAction: a share service with no platform
// behind it. A share reports cancel unless a test has set setTestShareResult(true).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static boolean testShareResult;

    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** For tests: whether the next shares succeed (true) or are cancelled (false). */
    public static void setTestShareResult(boolean shared) {
        testShareResult = shared;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback == null) {
            return;
        }
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        final boolean shared = testShareResult;
        listener.onStart(target);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (shared) {
                    listener.onResult(target);
                } else {
                    listener.onCancel(target);
                }
            }
        });
    }
}
