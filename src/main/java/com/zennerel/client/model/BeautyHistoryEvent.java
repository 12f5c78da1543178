/*
 * Holds the id and name of a browsed shop, both set through the constructor.
 */
package com.zennerel.client.model;

/**
 * 浏览过的店铺（历史记录）
 */
public class BeautyHistoryEvent {

    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BeautyHistoryEvent(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
