package com.fn.adsdk.common.exception;

/**
 * Thrown for wrong SDK input, such as a malformed ad position id.
 */
public class FNAdException extends RuntimeException {

    public FNAdException(String message) {
        super(message);
    }

    public static FNAdException NEW(String message) {
        return new FNAdException(message);
    }
}
