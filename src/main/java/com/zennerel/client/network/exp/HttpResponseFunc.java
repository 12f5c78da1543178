/*
 * Maps request failures to ApiException: call emits the result as an Observable error, and
 * ErrorSubscriber uses the same static method, so both paths give one code per failure type.
 */
package com.zennerel.client.network.exp;

import com.google.gson.JsonParseException;
import com.zennerel.client.exception.ApiException;
import com.zennerel.client.exception.NetResultException;
import com.zennerel.client.network.RespCode;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import rx.Observable;
import rx.functions.Func1;

/**
 * 请求出错时把异常统一转换为 ApiException（配合 onErrorResumeNext 使用）
 */
public class HttpResponseFunc<T> implements Func1<Throwable, Observable<T>> {

    @Override
    public Observable<T> call(Throwable throwable) {
        return Observable.error(handleException(throwable));
    }

    /**
     * 异常 -> ApiException：服务器返回的错误码原样带回，其余按异常类型映射到 RespCode
     */
    public static ApiException handleException(Throwable e) {
        // Returning an ApiException unchanged makes a second pass, such as onErrorResumeNext
        // followed by ErrorSubscriber, keep the first code.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof NetResultException) {
            // Keeps the code, resp and message from the NetResultException rather than a generic
            // RespCode.
            NetResultException resultException = (NetResultException) e;
            ApiException ex = new ApiException(e, resultException.getCode(), resultException.getResp());
            ex.msg = resultException.getMessage();
            return ex;
        }
        if (e instanceof HttpException) {
            return new ApiException(e, RespCode.CODE_HTTP_ERROR, "");
        }
        // Must precede the IOException check, because SocketTimeoutException is an IOException
        // subclass and would otherwise map to CODE_NETWORK_ERROR.
        if (e instanceof SocketTimeoutException) {
            return new ApiException(e, RespCode.CODE_NETWORK_TIMEOUT, "");
        }
        if (e instanceof IOException) {
            return new ApiException(e, RespCode.CODE_NETWORK_ERROR, "");
        }
        if (e instanceof JsonParseException) {
            return new ApiException(e, RespCode.CODE_PARSE_ERROR, "");
        }
        return new ApiException(e, RespCode.CODE_UNKNOWN, "");
    }
}
