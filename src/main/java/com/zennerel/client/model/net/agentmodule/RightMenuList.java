/*
 * Second-level menu entry pairing display text with a value v, both plain strings with accessors.
 */
package com.zennerel.client.model.net.agentmodule;

public class RightMenuList {

    public String text;

    public String v;

    public String getText() {
        return text;
    }

    public String getV() {
        return v;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setV(String v) {
        this.v = v;
    }

}
