/*
 * Holds a friend-list group: a type string and a flag saying whether friends of that type are
 * shown.
 */
package com.zennerel.client.model;

public class FriendLevel {
    public String type;
    public boolean isShow; // 当前类型下的好友是否显示列表

    public String getType() {
        return type;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setType(String type) {
        this.type = type;
    }
}
