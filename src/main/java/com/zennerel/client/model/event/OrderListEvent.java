/*
 * An event carrying an order type int, set at construction.
 */
package com.zennerel.client.model.event;

public class OrderListEvent {
    public int orderType;

    public OrderListEvent(int orderType) {
        this.orderType = orderType;
    }
}
