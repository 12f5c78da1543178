/*
 * Signals a timeout; it carries a fixed message and leaves the code at zero.
 */
package com.zennerel.lib_mdd_router.exception;

public class EjuTimeoutException extends EjuException {

    public EjuTimeoutException() {

        super("Timeout!");

    }
}
