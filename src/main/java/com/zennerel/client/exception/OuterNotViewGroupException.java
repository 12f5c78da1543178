/*
 * Runtime exception with optional message, base for layout-outer errors.
 */
package com.zennerel.client.exception;

public class OuterNotViewGroupException extends RuntimeException {

    public OuterNotViewGroupException() {
    }

    public OuterNotViewGroupException(String name) {
        super(name);
    }
}
