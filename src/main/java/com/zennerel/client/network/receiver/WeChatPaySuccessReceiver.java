/*
 * Signals a finished WeChat payment within the app. notifyPaySuccess sends a package-restricted
 * broadcast that carries no extras. register creates a receiver for that one action and registers
 * it so other apps cannot send to it. On receipt, the stored listener's onWeChatPaySuccess is
 * called with no data. The caller keeps the returned receiver so it can unregister it.
 */
package com.zennerel.client.network.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.zennerel.client.ui.listener.IWeChatPaySuccessListener;

/**
 * 用户微信支付结果广播接收器
 */
public class WeChatPaySuccessReceiver extends BroadcastReceiver {

    public static final String WECHAT_PAY_SUCCESS_ACTION = "com.zennerel.platform.action.wechatPaySuccess";
    /**
     * Set by the constructor and may be null, in which case the broadcast has no effect.
     */
    public IWeChatPaySuccessListener payListener = null;

    public WeChatPaySuccessReceiver(IWeChatPaySuccessListener payListener) {
        this.payListener = payListener;
    }

    /**
     * 用户微信支付成功, 发送广播
     *
     * @param context   上下文
     * @param action    intent action
     */
    public static void broadcastPaySuccess(Context context, String action) {
        Intent intent = new Intent();
        intent.setAction(WECHAT_PAY_SUCCESS_ACTION);
        // Naming the package makes the broadcast explicit, so only this app's receivers get it.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * 注册监听器
     *
     * @param payListener  用户微信支付成功监听器
     */
    public static BroadcastReceiver register(Context context, IWeChatPaySuccessListener payListener) {
        WeChatPaySuccessReceiver receiver = new WeChatPaySuccessReceiver(payListener);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WECHAT_PAY_SUCCESS_ACTION);
        registerNotExported(context, receiver, filter);
        return receiver;
    }

    private static void registerNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The RECEIVER_NOT_EXPORTED constant only exists from API 33; older versions require the
        // sender to hold this app's signature permission instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Shares the permission defined in LoginResultReceiver, and the null scheduler makes
            // onReceive run on the main thread.
            context.registerReceiver(receiver, filter, LoginResultReceiver.INTERNAL_BROADCAST_PERMISSION, null);
        }
    }

    /**
     * 用户微信支付成功, 发送广播
     *
     * @param context   上下文
     */
    public static void notifyPaySuccess(Context context) {
        broadcastPaySuccess(context, WECHAT_PAY_SUCCESS_ACTION);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // The action is checked again even though the filter lists only this one, so any other
        // intent delivered here is ignored.
        if (WECHAT_PAY_SUCCESS_ACTION.equals(action)) {
            if (payListener != null) {
                payListener.onWeChatPaySuccess();
            }
        }
    }
}
