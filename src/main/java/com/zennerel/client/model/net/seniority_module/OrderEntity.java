/*
 * Holds a long orderId, 0 when unset, and the orderNumber string.
 */
package com.zennerel.client.model.net.seniority_module;

/**
 * 资历卡订单
 */
public class OrderEntity {

    public long orderId;
    public String orderNumber;

    public long getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
