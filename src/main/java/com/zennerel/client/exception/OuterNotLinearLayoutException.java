/*
 * ViewGroup-outer error narrowed to the LinearLayout case.
 */
package com.zennerel.client.exception;

public class OuterNotLinearLayoutException extends OuterNotViewGroupException {
    public OuterNotLinearLayoutException(String name) {
        super(name);
    }
}
