/*
 * Carries the two identifiers returned for a submitted order and prints them for logging.
 */
package com.zennerel.client.model.net;

public class GoddessOrderSubmitBean {

    public int orderId;
    /**
     * orderNumber is a long while orderId is an int, so the number can hold values beyond the int
     * range.
     */
    public long orderNumber;

    public int getOrderId() {
        return orderId;
    }

    public long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    public String toString() {
        return "GoddessOrderSubmitBean{" +
                "orderId=" + orderId +
                ", orderNumber=" + orderNumber +
                '}';
    }
}
