/*
 * Unchecked exception carrying a failed response's code, its message (also the exception message)
 * and the raw response.
 */
package com.zennerel.client.exception;

/**
 * 接口返回失败码时抛出,携带返回码、提示及原始应答
 */
public class NetResultException extends RuntimeException {

    /**
     * Final, unlike msg and resp, which stay public and writable.
     */
    public final int code;
    public String msg;
    public String resp;

    public NetResultException(int code, String msg, String resp) {
        super(msg);
        this.code = code;
        this.msg = msg;
        this.resp = resp;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getResp() {
        return resp;
    }
}
