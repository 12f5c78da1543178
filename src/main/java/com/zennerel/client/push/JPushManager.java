/*
 * Wraps the JPush SDK so the app can start the service, stop and resume it, delete the alias, and
 * set an alias with tags. Each alias request becomes a SET_ALIAS_MSG message on a Handler bound to
 * the main looper. The handler calls the SDK with aliasCallback. On code 0 that callback stores
 * the alias through LoginController, and on 6002 it posts the same alias and tags back to the
 * handler for another try. The shared instance is created lazily from the application context.
 */
package com.zennerel.client.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.zennerel.client.app.application.MddApp;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.push.AliasAndTagsInfo;

import core.base.log.MDDLogUtil;

import java.util.Set;

/**
 * 极光推送管理：初始化、别名/标签设置、清除别名及推送开关
 */
public final class JPushManager {

    public static String TAG = "JPushManager";
    public static final int SET_ALIAS_MSG = 1001;
    public final String configName = "JPushConfig";
    public Context context;

    //超时失败后，60秒后再次尝试。
    public final TagAliasCallback aliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set tags) {
            switch (code) {
                case 0://成功
                    Log.d(TAG, "Set tag and alias success");
                    // Only a successful result is passed to LoginController; every other code only
                    // logs or retries.
                    LoginController.setJpushAlias(alias);
                    break;
                case 6002://超时
                    Log.d(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    AliasAndTagsInfo retryInfo = new AliasAndTagsInfo();
                    retryInfo.setAlias(alias);
                    retryInfo.setTag(tags);
                    // 1000 * 60 ms = 60000 ms. Each timeout schedules a further attempt, so
                    // retries go on until the SDK returns a code other than 6002.
                    handler.sendMessageDelayed(handler.obtainMessage(SET_ALIAS_MSG, retryInfo), 1000 * 60);
                    break;
                default:
                    String logs = "Failed with errorCode = " + code;
                    Log.d(TAG, logs);
            }
        }
    };

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Messages whose payload is not an AliasAndTagsInfo are dropped before the what
                // switch, so they log nothing.
                if (!(msg.obj instanceof AliasAndTagsInfo)) {
                    return;
                }
                AliasAndTagsInfo info = (AliasAndTagsInfo) msg.obj;
                switch (msg.what) {
                    case SET_ALIAS_MSG:
                        String alias = info.getAlias();
                        Set<String> tag = info.getTag();
                        Log.d(TAG, "Set alias in handler.");
                        MDDLogUtil.v("alias",alias);
                        // Runs on the main looper, and aliasCallback receives the result, so one
                        // request can loop through here several times.
                        JPushInterface.setAliasAndTags(context, alias, tag, aliasCallback);
                        break;
                    default:
                        Log.d(TAG, "Unhandled msg - " + msg.what);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @SuppressLint("StaticFieldLeak")
    public static JPushManager instance;

    public JPushManager(Context context){
        this.context = context;
    }

    /**
     * Built from the application context, so the instance holds no activity and lives as long as
     * the process.
     */
    public static JPushManager getInstance() {
        if (instance == null) {
            instance = new JPushManager(MddApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /**
     * 设置别名 和 标签
     *
     * @param alias 别名
     * @param tag   标签
     */
    public void setAliasAndTags(String alias, Set<String> tag) {

        // A null or empty alias is logged and ignored. Tags are not checked and are passed on as
        // given, null included.
        if (TextUtils.isEmpty(alias)) {
            MDDLogUtil.v("别名为空");
            return;
        }
        AliasAndTagsInfo info = new AliasAndTagsInfo();
        info.setAlias(alias);
        info.setTag(tag);

        // Going through the handler rather than calling the SDK here puts first attempts and timed
        // retries on the same main-thread path.
        Message message = handler.obtainMessage(SET_ALIAS_MSG, info);
        handler.sendMessage(message);
    }


    /**
     * 清除推送极光别名
     */
    public void clearAlias() {
        // Passes 0 as the sequence argument to the SDK's deleteAlias.
        JPushInterface.deleteAlias(context, 0);
    }


    public void resumePush() {
        JPushInterface.resumePush(context);
    }

    public void stopPush() {
        JPushInterface.stopPush(context);
    }

    public void initPush() {
        // Debug mode is turned on before init, with no build check, so SDK debug logging is on in
        // every build.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
        JPushInterface.initCrashHandler(context);
    }
}
