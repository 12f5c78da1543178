/*
 * Base for request callbacks that turns each outcome into abstract hooks. A value from onNext goes
 * to onSuccess and then to onFinish with CODE_SUCCESS. A failure through onError(ApiException)
 * becomes a code, a message and a raw body. handleResponseResult then sends it to
 * onConnectionTimeout, onLoginExpired or the three-argument onError, depending on the code.
 */
package com.zennerel.client.network;

import com.zennerel.client.exception.ApiException;
import com.zennerel.client.network.exp.ErrorSubscriber;

import core.base.log.MDDLogUtil;

/**
 * 多次onNext方法
 **/
public abstract class BaseSubscriber<T> extends ErrorSubscriber<T> {

    @Override
    public void onNext(T baseBean) {
        // onSuccess runs before onFinish, so onFinish sees any state that onSuccess has set.
        onSuccess(baseBean);
        onFinish(RespCode.CODE_SUCCESS, RespErrorAction.getErrorMessage(RespCode.CODE_SUCCESS),
                baseBean);
    }

    public abstract void onSuccess(T baseBean);

    public abstract void onFinish(int respCode, String error, T baseBean);

    public abstract void onError(int respCode, String error, String baseBean);

    public abstract void onLoginExpired(int respCode, String error, String baseBean);

    public abstract void onConnectionTimeout(String baseBean);

    @Override
    public void onError(ApiException e) {
        int respCode;
        String error;
        String baseBean;

        // A null exception becomes CODE_UNKNOWN with an empty body, so the hooks never get a null
        // body from this branch.
        if (null != e) {
            respCode = e.getCode();
            error = e.msg;
            // The cast needs the exception's attached object to be a String or null.
            baseBean = (String) e.getObject();
            e.printStackTrace();
        } else {
            respCode = RespCode.CODE_UNKNOWN;
            error = RespErrorAction.getErrorMessage(RespCode.CODE_UNKNOWN);
            baseBean = "";
        }

        MDDLogUtil.v("===================>respCode=" + respCode + ",error=" + error);

        handleResponseResult(respCode, error, baseBean);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void handleResponseResult(int respCode, String error, final String baseBean) {

        switch (respCode) {
            // 连接超时
            case RespCode.CODE_NETWORK_TIMEOUT:
            case RespCode.CODE_NETWORK_ERROR:
            case RespCode.CODE_HTTP_ERROR:
                // All three codes hand the error message, not the body, to onConnectionTimeout.
                onConnectionTimeout(error);
                break;

            // 登陆失效
            case RespCode.CODE_TOKEN_EXPIRED:
                onLoginExpired(respCode, error, baseBean);
                break;

            // 其他错误情况
            default:
                // Every other code reaches the three-argument onError, including CODE_LOGIN_ERROR
                // and server business codes such as 2001.
                onError(respCode, error, baseBean);
        }
    }
}
