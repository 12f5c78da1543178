/*
 * Declares a single toggle that turns the implementer on or off.
 */
package com.fn.adsdk.callback;

public interface Switchable {
    void setEnabled(boolean enabled);

}
