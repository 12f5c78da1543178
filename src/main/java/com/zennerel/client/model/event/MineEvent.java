/*
 * Carries the refresh type for the mine page.
 */
package com.zennerel.client.model.event;

/**
 * 我的页面刷新事件
 */
public class MineEvent {

    public int type;

    public int getType() {
        return type;
    }

    public MineEvent(int type) {
        this.type = type;
    }
}
