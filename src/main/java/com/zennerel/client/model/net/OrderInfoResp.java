/*
 * Holds an int orderId and status, both 0 when unset, and the orderNumber string.
 */
package com.zennerel.client.model.net;

/**
 * 下单结果
 */
public class OrderInfoResp {

    public int orderId;
    public String orderNumber;
    public int status;

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getStatus() {
        return status;
    }
}
