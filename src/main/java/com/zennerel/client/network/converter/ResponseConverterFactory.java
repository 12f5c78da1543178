/*
 * Lets Retrofit decode every response type with GsonResponseBodyConverter and encode every request
 * body as JSON with the same Gson instance. Since neither converter method returns null, factories
 * registered after this one are never consulted.
 */
package com.zennerel.client.network.converter;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit 转换工厂：响应交给 GsonResponseBodyConverter 解析（校验 respCode），请求体按 Gson 序列化为 JSON
 */
public class ResponseConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;

    public static ResponseConverterFactory create() {
        // Uses a default Gson; call create(Gson) to supply custom adapters or naming.
        return create(new Gson());
    }

    public static ResponseConverterFactory create(Gson gson) {
        return new ResponseConverterFactory(gson);
    }

    private ResponseConverterFactory(Gson gson) {
        // Fails at construction instead of on the first request when no Gson is given.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws IOException {
                // A null value is written as the JSON literal null, since Gson.toJson(Object)
                // treats null that way.
                return RequestBody.create(MEDIA_TYPE, gson.toJson(value));
            }
        };
    }
}
