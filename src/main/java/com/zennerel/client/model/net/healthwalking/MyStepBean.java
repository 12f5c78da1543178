/*
 * One entry of flag, itemDesc, stepChange and time strings; stepChange must be parsed before
 * arithmetic.
 */
package com.zennerel.client.model.net.healthwalking;

/**
 * 我的步数记录
 */
public class MyStepBean {

    public String flag;
    public String itemDesc;
    public String stepChange;
    public String time;

    public String getFlag() {
        return flag;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getStepChange() {
        return stepChange;
    }

    public String getTime() {
        return time;
    }
}
