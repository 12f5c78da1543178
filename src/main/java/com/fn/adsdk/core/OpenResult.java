package com.fn.adsdk.core;

/**
 * The result of opening an ad's app or url: 1 url opened, 2 url failed, 3 package opened,
 * 4 package or file failed; with a failure code and message.
 */
public class OpenResult {

    public final int type;
    public final int code;
    public final String message;

    public OpenResult(int type) {
        this(type, 0, null);
    }

    public OpenResult(int type, int code, String message) {
        this.type = type;
        this.code = code;
        this.message = message;
    }

    public int getType() {
        return type;
    }
}
