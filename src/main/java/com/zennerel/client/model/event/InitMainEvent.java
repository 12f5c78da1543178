/*
 * Event for main page initialization or tab switching.
 */
package com.zennerel.client.model.event;

/**
 * 首页初始化 / 切换 tab 事件
 */
public class InitMainEvent {

    public int type;
    public int index;

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Leaves type at 0; setTabIndex sets index separately, so either constructor can be followed
     * by it.
     */
    public InitMainEvent() {
    }

    public InitMainEvent(int type) {
        this.type = type;
    }

    public void setTabIndex(int index) {
        this.index = index;
    }
}
