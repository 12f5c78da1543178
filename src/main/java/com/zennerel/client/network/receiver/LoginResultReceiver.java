/*
 * Passes login outcomes around the app as broadcasts. The static notify methods send an intent
 * with one of three actions, limited to this app's package. register creates a receiver for all
 * three actions and registers it so other apps cannot deliver to it. The receiver keeps the
 * listener given at registration and, on a success broadcast, hands it the whole intent so any
 * extras travel along. The caller keeps the returned receiver so it can unregister it later.
 */
package com.zennerel.client.network.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.zennerel.client.network.listener.OnLoginListener;

/**
 * 用户登录结果广播接收器
 */
public class LoginResultReceiver extends BroadcastReceiver {

    /**
     * These action strings serve both as the filter entries in register and as the actions set by
     * the notify methods, so sender and receiver stay matched only while both use these constants.
     */
    public static final String LOGIN_SUCCESS_ACTION = "com.zennerel.platform.action.loginSuccess";
    public static final String LOGIN_CANCEL_ACTION = "com.zennerel.platform.action.loginCancel";
    public static final String LOGIN_FAILURE_ACTION = "com.zennerel.platform.action.loginFailure";
    /** 本应用的签名级权限（见 AndroidManifest）, API 33 以下注册的应用内结果广播只收持有它的发送方 */
    public static final String INTERNAL_BROADCAST_PERMISSION = "com.zennerel.client.permission.INTERNAL_BROADCAST";
    /**
     * Set by the constructor and may be null, in which case a success broadcast has no effect.
     */
    public OnLoginListener loginListener = null;

    public LoginResultReceiver(OnLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * 发送登录结果广播
     *
     * @param context 上下文
     * @param action  intent action
     * @param extras  附带键值对
     */
    public static void broadcastLoginResult(Context context, String action, Bundle extras) {
        Intent intent = new Intent();
        intent.setAction(action);
        // Naming the package makes the broadcast explicit, so only receivers inside this app can
        // get it.
        intent.setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.sendBroadcast(intent);
    }

    /**
     * 注册监听器
     *
     * @param loginListener 用户登录成功监听器
     */
    public static BroadcastReceiver register(Context context, OnLoginListener loginListener) {
        // Each call builds a new receiver bound to its own listener; the caller must keep the
        // returned object to unregister it from the same context.
        LoginResultReceiver receiver = new LoginResultReceiver(loginListener);
        IntentFilter filter = new IntentFilter();
        filter.addAction(LOGIN_SUCCESS_ACTION);
        filter.addAction(LOGIN_CANCEL_ACTION);
        filter.addAction(LOGIN_FAILURE_ACTION);

        registerNotExported(context, receiver, filter);
        return receiver;
    }

    private static void registerNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The RECEIVER_NOT_EXPORTED constant only exists from API 33, so older versions require
        // the sender to hold this app's signature permission instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // The null scheduler makes onReceive run on the main thread.
            context.registerReceiver(receiver, filter, INTERNAL_BROADCAST_PERMISSION, null);
        }
    }

    /**
     * 用户取消登录, 发送广播
     *
     * @param context 上下文
     * @param extras  附带键值对
     */
    public static void notifyLoginCancel(Context context, Bundle extras) {
        broadcastLoginResult(context, LOGIN_CANCEL_ACTION, extras);
    }

    public static void notifyLoginFailure(Context context, Bundle extras) {
        broadcastLoginResult(context, LOGIN_FAILURE_ACTION, extras);
    }

    public static void notifyLoginSuccess(Context context, Bundle extras) {
        broadcastLoginResult(context, LOGIN_SUCCESS_ACTION, extras);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // Of the three registered actions, only success reaches the listener, and it gets the full
        // intent including the extras passed to notifyLoginSuccess.
        if (LOGIN_SUCCESS_ACTION.equals(action)) {
            if (loginListener != null) {
                loginListener.onLoginSuccess(intent);
            }
        }
    }
}
