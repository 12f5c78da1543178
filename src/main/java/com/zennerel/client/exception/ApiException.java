/*
 * Checked exception that carries a numeric API error code, a message looked up from that code
 * through RespErrorAction, and an optional payload object.
 */
package com.zennerel.client.exception;

import com.zennerel.client.network.RespErrorAction;

public class ApiException extends Exception {

    public final int code;
    public String msg;
    public Object object;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.msg = RespErrorAction.getErrorMessage(code);
    }

    public ApiException(Throwable throwable, int code, Object object) {
        super(throwable);
        this.code = code;
        this.msg = RespErrorAction.getErrorMessage(code);
        this.object = object;
    }

    public int getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }

    @Override
    public String toString() {
        // The result is a multi-line string of cause, code and message, with a leading newline.
        return "\nCause：\n" + this.getCause() + "\ncode:" + this.code + "\nmsg:" + this.msg;
    }
}
