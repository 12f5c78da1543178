/*
 * Opens the login screen through LoginAty.start with the receiving context when the
 * login-exception action arrives; a null intent or any other action is ignored.
 */
package com.zennerel.client.network.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennerel.client.ui.activity.usermodule.LoginAty;

/**
 * 该广播接收器在收到登录异常广播时启动登录 Activity
 */
public class LoginStateReceiver extends BroadcastReceiver {

    //跳转Activity 广播
    public static final String LOGIN_EXCEPTION_ACTION = "com.zennerel.platform.action.loginException";


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (LOGIN_EXCEPTION_ACTION.equals(action)) {
            LoginAty.start(context);
        }
    }
}
