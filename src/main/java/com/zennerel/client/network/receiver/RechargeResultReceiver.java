/*
 * Passes recharge results inside the app through broadcasts. notifyRechargeSuccess sends an intent
 * limited to this app's package. register builds a receiver for the success and failure actions
 * and registers it so other apps cannot deliver to it. When a success broadcast arrives, the
 * receiver calls its listener's onRechargeSuccess with no arguments, so any extras sent along
 * never reach the listener. The caller keeps the returned receiver so it can unregister it later.
 */
package com.zennerel.client.network.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.zennerel.client.network.listener.OnRechargeSuccessListener;

/**
 * 用户充值广播接收器
 */
public class RechargeResultReceiver extends BroadcastReceiver {

    public static final String RECHARGE_SUCCESS_ACTION = "com.zennerel.platform.action.rechargeSuccess";
    public static final String RECHARGE_FAILURE_ACTION = "com.zennerel.platform.action.rechargeFailure";
    /**
     * Set by the constructor and may be null, in which case a success broadcast has no effect.
     */
    public OnRechargeSuccessListener rechargeListener = null;

    public RechargeResultReceiver(OnRechargeSuccessListener rechargeListener) {
        this.rechargeListener = rechargeListener;
    }

    /**
     * 发送充值成功广播
     *
     * @param context   上下文
     * @param action    intent action
     * @param extras    附带键值对
     */
    public static void broadcastRechargeResult(Context context, String action, Bundle extras) {
        Intent intent = new Intent();
        intent.setAction(RECHARGE_SUCCESS_ACTION);
        // Naming the package makes the broadcast explicit to receivers in this app.
        intent.setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.sendBroadcast(intent);
    }

    /**
     * 注册监听器
     *
     * @param rechargeListener  用户充值成功监听器
     */
    public static BroadcastReceiver register(Context context, OnRechargeSuccessListener rechargeListener) {
        RechargeResultReceiver receiver = new RechargeResultReceiver(rechargeListener);
        IntentFilter filter = new IntentFilter();
        filter.addAction(RECHARGE_SUCCESS_ACTION);
        filter.addAction(RECHARGE_FAILURE_ACTION);
        registerNotExported(context, receiver, filter);
        return receiver;
    }

    private static void registerNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The RECEIVER_NOT_EXPORTED constant only exists from API 33; older versions require the
        // sender to hold this app's signature permission instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Reuses the login receiver's permission constant, so below API 33 this receiver
            // accepts the same senders as the login and WeChat payment receivers. The null
            // scheduler runs onReceive on the main thread.
            context.registerReceiver(receiver, filter, LoginResultReceiver.INTERNAL_BROADCAST_PERMISSION, null);
        }
    }

    /**
     * 用户充值成功, 发送广播
     *
     * @param context   上下文
     * @param extras    附带键值对
     */
    public static void notifyRechargeSuccess(Context context, Bundle extras) {
        broadcastRechargeResult(context, RECHARGE_SUCCESS_ACTION, extras);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // Only the success action triggers the listener; any other action arriving through the
        // filter returns without effect.
        if (RECHARGE_SUCCESS_ACTION.equals(action)) {
            if (rechargeListener != null) {
                rechargeListener.onRechargeSuccess();
            }
        }
    }
}
