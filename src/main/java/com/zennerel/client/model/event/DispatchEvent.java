/*
 * An event carrying a type code and an optional sub-type, with two named codes kept as constants.
 * Both values can still be changed later through setters.
 */
package com.zennerel.client.model.event;

public class DispatchEvent {
    public static final int DISPATCH_CODE_104 = 104;
    public static final int DISPATCH_CODE_105 = 105;
    public int type;
    public int subType = 0;

    /**
     * Leaves subType at its initializer value of 0.
     */
    public DispatchEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getSubType() {
        return subType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public DispatchEvent(int type, int subType) {
        this.type = type;
        this.subType = subType;
    }
}
