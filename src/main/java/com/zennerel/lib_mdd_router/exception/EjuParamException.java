package com.zennerel.lib_mdd_router.exception;

public class EjuParamException extends EjuException {

    /**
     * Constructs a new {@code EjuException} that includes the current stack trace.
     */
    public EjuParamException(String detailMessage) {
        super(detailMessage);
    }

    public EjuParamException(int code, String message) {
        super(code, message);
    }

    /**
     * Constructs a new {@code EjuException} with the current stack trace and the
     * specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public EjuParamException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * Constructs a new {@code EjuException} with the current stack trace and the
     * specified cause.
     *
     * @param throwable the cause of this exception.
     */
    public EjuParamException(Throwable throwable) {
        super(throwable);
    }

}
