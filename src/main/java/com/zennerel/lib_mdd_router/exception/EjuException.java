package com.zennerel.lib_mdd_router.exception;

public class EjuException extends Exception {
    public int code;

    public static final int UNKNOWN_ERROR = -1;
    public static final int RESOURCE_NOT_FOUND = 0x2710;
    public static final int ILLEGAL_PARAMETER = 0x2AF8;
    public static final int MISSING_PARAMETER = 0x2EE0;

    /**
     * Constructs a new {@code EjuException} that includes the current stack trace.
     */
    public EjuException(String detailMessage) {
        super(detailMessage);
    }

    public EjuException(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * Constructs a new {@code EjuException} with the current stack trace and the
     * specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public EjuException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * Constructs a new {@code EjuException} with the current stack trace and the
     * specified cause.
     *
     * @param throwable the cause of this exception.
     */
    public EjuException(Throwable throwable) {
        super(throwable);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "EjuException{" +
                "code='" + code + '\'' +
                ", message=" + getMessage() +
                '}';
    }
}
