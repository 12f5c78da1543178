/*
 * An event carrying an order status int, which stays 0 until the setter is called.
 */
package com.zennerel.client.model.event;

public class HailiMallOrderListEvent {
    public int orderStatus;

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
