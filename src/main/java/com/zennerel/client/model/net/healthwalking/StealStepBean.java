/*
 * One entry with step as a string, cover and name, plus canSteal and online booleans that both
 * default to false when unset.
 */
package com.zennerel.client.model.net.healthwalking;

/**
 * 可偷步数的好友
 */
public class StealStepBean {

    public String step;
    public boolean canSteal;
    public String cover;
    public String name;
    public boolean online;

    public String getStep() {
        return step;
    }

    public boolean isCanSteal() {
        return canSteal;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public boolean isOnline() {
        return online;
    }
}
