/*
 * Supplies default hooks over BaseSubscriber, so a subclass has to implement only onSuccess. A
 * token expiry logs the user out and opens the login screen. A login-check failure goes to
 * loginException. Other errors, connection timeouts and onFinish do nothing unless a subclass
 * overrides them.
 */
package com.zennerel.client.network;

import android.content.Context;
import android.content.Intent;

import com.zennerel.client.app.application.MddApp;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.ui.activity.usermodule.LoginAty;

import core.base.application.AppManager;
import core.base.log.MDDLogUtil;

/**
 * 请求成功、请求失败，只会返回一次的onNext方法
 **/
public abstract class NetSubscriber<T> extends BaseSubscriber<T> {

    @Override
    public void onError(int respCode, String error, String baseBean) {
        switch (respCode) {
            // 登陆校验不通过
            case RespCode.CODE_LOGIN_ERROR:
                loginException(respCode, error);
                break;

            default:
                break;
        }
    }

    @Override
    public abstract void onSuccess(T baseBean);

    @Override
    public void onFinish(int respCode, String error, T baseBean) {

    }

    @Override
    public void onLoginExpired(int respCode, String error, String baseBean) {
        MDDLogUtil.e("code=" + respCode + "---message=" + error);
        MDDLogUtil.e("user Login Expired.");
        // Uses the application context so this works with no current activity. Starting an
        // activity from it needs the FLAG_ACTIVITY_NEW_TASK set below.
        Context context = MddApp.getInstance().getApplicationContext();
        // Clears the stored user before the login screen is launched.
        LoginController.clearUser();
        // 跳转登陆页面
        Intent intent = new Intent(context, LoginAty.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Runs after startActivity and closes the activities that AppManager tracks.
        AppManager.getInstance().finishAllActivity();
    }

    private void loginException(int respCode, String error) {
    }

    @Override
    public void onConnectionTimeout(String msg) {
    }
}
