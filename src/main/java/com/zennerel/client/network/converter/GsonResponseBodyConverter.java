/*
 * Retrofit converter that reads the whole body as text, parses it once as BaseEntity to get its
 * response code, and parses it again into the requested type only if that code counts as success.
 * Other codes become NetResultException, carrying the server's text or a locally mapped message
 * together with the raw body. A code of -1 whose body MatcherUtil accepts skips the check.
 */
package com.zennerel.client.network.converter;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.zennerel.client.exception.NetResultException;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.network.RespCode;
import com.zennerel.client.network.RespErrorAction;

import core.base.utils.MatcherUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 自定义解析
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    /**
     * Shared parser, used for both the BaseEntity pass and the typed pass.
     */
    public final Gson gson;
    /**
     * The target type that Retrofit asked this converter to produce.
     */
    public final Type type;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    // 在方法中解析数据
    @Override
    public T convert(@NonNull ResponseBody value) throws IOException {
        // string() reads the body fully and closes it, so every later parse must use resp.
        String resp = value.string();
        BaseEntity httpResult = gson.fromJson(resp, BaseEntity.class);
        if (httpResult == null) {
            // The switch in RespErrorAction proves CODE_UNKNOWN differs from both success codes,
            // so this placeholder always ends in NetResultException.
            httpResult = new BaseEntity<>(RespCode.CODE_UNKNOWN, "未知错误", System.currentTimeMillis() + "");
        }
        int respcode = httpResult.getRespCode();
        if (respcode == -1) {
            // If MatcherUtil rejects the body, control falls through to the normal code check.
            if (MatcherUtil.matches(resp)) {
                return gson.fromJson(resp, type);
            }
        }
        if (!RespErrorAction.isSuccessCode(respcode)) {
            //此处可根据需求对数据进行过滤
            String respContent = httpResult.getRespContent();
            // For CODE_PWD_ERROR with no respContent, for example, the exception message is 密码错误.
            throw new NetResultException(respcode, respContent == null ? RespErrorAction.getErrorMessage(respcode) : respContent, resp);
        }
        // The body is parsed a second time, now into the type the caller requested.
        return gson.fromJson(resp, type);
    }
}
