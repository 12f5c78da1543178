package com.zennerel.client.utils.netRequest;

import org.jetbrains.annotations.NotNull;

/**
 * Implementations may rely on ex being non-null per its annotation; code is an untyped Object.
 */
public abstract class NetRequestAnyResponseCallBack {
    /**
     * 业务成功回调
     *
     * @param response
     * @param model    model标识
     */
    public abstract void onSuccess(Object response, String model);

    /**
     * api异常回调
     *
     * @param code  code
     * @param model model标识
     * @param ex    异常
     */
    public abstract void onFailure(Object code, String model, @NotNull Exception ex);
}
