/*
 * Declares the login callbacks: start, with a flag for automatic login; success with the response
 * and optional args; failure with a message and an isNeedBind flag; timeout; and interruption
 * carrying the response.
 */
package com.zennerel.client.presenter.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zennerel.client.model.net.user.LoginResp;

public interface ILoginView {

    void onLoginStart(final boolean isAuto);
    void onLoginSuccess(@NonNull LoginResp resp, @Nullable String args);
    void onLoginFailed(@NonNull String msg, boolean isNeedBind);
    void onLoginTimeout(@NonNull String msg);
    void onLoginInterrupt(@NonNull LoginResp resp);
}
