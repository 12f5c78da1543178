/*
 * Receives a code string when a login completes successfully.
 */
package com.zennerel.client.ui.listener;

/**
 * 登录监听
 */
public interface ILoginListener {
    void onLoginSuccess(String code);
}
