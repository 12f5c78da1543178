/*
 * One method, given the triggering Intent so implementers can read its extras.
 */
package com.zennerel.client.network.listener;

import android.content.Intent;

/**
 * 登录成功回调（LoginResultReceiver 收到登录广播时调用）
 */
public interface OnLoginListener {

    void onLoginSuccess(Intent intent);
}
