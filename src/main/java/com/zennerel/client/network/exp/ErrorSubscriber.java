/*
 * Base subscriber whose subclasses receive errors already mapped by
 * HttpResponseFunc.handleException; an ApiException arrives as the same object.
 */
package com.zennerel.client.network.exp;

import com.zennerel.client.exception.ApiException;

import rx.Subscriber;

/**
 * 统一错误处理的 Subscriber：rx 的 onError(Throwable) 转为 onError(ApiException)
 */
public abstract class ErrorSubscriber<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        onError(HttpResponseFunc.handleException(e));
    }

    public abstract void onError(ApiException e);
}
