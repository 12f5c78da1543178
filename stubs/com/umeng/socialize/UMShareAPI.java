// Stand-in for Umeng Share com.umeng.socialize.UMShareAPI: a sign-in service with no platform
// behind it. Sign-in reports cancel unless a test has set a result with setTestAuthResult.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {

    static final int ACTION_DELETE = 1;
    static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private static Map<String, String> testAuthResult;

    private final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** For tests: the user data the next sign-ins complete with; null makes them cancel. */
    public static void setTestAuthResult(Map<String, String> result) {
        testAuthResult = result;
    }

    public void setShareConfig(UMShareConfig config) {
        shareConfig = config;
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return authorized.contains(platform);
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> result = testAuthResult;
        listener.onStart(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                } else {
                    authorized.add(platform);
                    listener.onComplete(platform, ACTION_GET_PROFILE, result);
                }
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                authorized.remove(platform);
                listener.onComplete(platform, ACTION_DELETE, null);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no platform activity is ever started, so there is no result to hand on
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
