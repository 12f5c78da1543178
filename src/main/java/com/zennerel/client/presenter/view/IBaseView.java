/*
 * Declares the callbacks a view gets when a request starts, fails with a code, message and URL, or
 * times out.
 */
package com.zennerel.client.presenter.view;

import android.support.annotation.NonNull;

public interface IBaseView {

    void onRequestStart();
    void onRequestFailed(@NonNull int code, @NonNull String msg, @NonNull String url);
    void onRequestTimeout(@NonNull String url);
}
