/*
 * A title and number pair with getters only; the fields are public and can also be set directly.
 */
package com.zennerel.client.model.net.common_module;

public class Allot {

    public String title;
    public String number;

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }
}
