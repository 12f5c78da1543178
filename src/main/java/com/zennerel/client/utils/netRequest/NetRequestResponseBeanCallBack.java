/*
 * Base for typed callbacks: the constructor captures the subclass's type argument, and enqueueBean
 * uses it to parse the payload as T. It must be subclassed with a concrete argument, as in new
 * NetRequestResponseBeanCallBack<Foo>() {...}; otherwise the constructor throws.
 */
package com.zennerel.client.utils.netRequest;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

public abstract class NetRequestResponseBeanCallBack<T> {
    public Type responseType;

    public NetRequestResponseBeanCallBack() {
        responseType = resolveTypeArgument(getClass());
    }
    public abstract void onSuccess(NetRequestResponseBean<T> resultBean);
    public abstract void onFailure(NetRequestResponseBean<T> resultBean, @NotNull Exception e);

    /**
     * Reads only the direct superclass's first type argument, canonicalized for use as a Gson
     * Type.
     */
    public static Type resolveTypeArgument(Class<?> subclass) {
        Type type = subclass.getGenericSuperclass();
        if (type instanceof Class) {
            throw new RuntimeException("");
        }
        ParameterizedType parameterized = (ParameterizedType) type;
        Type typeArgument = parameterized.getActualTypeArguments()[0];
        Type canonicalize = $Gson$Types.canonicalize(typeArgument);
        return canonicalize;
    }
}
