/*
 * Signals that the user canceled; it carries a fixed message and leaves the code at zero.
 */
package com.zennerel.lib_mdd_router.exception;

public class EjuCancelException extends EjuException {

    public EjuCancelException() {

        super("User canceled");

    }

}
