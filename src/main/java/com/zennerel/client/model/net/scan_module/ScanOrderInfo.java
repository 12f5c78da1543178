/*
 * Holds the order number, order id and actual money of a scan order; the fields carry no
 * annotations, so the JSON keys must match these names.
 */
package com.zennerel.client.model.net.scan_module;

public class ScanOrderInfo {

    public String orderNumber;
    public String orderId;
    public String actualMoney;


    public String getActualMoney() {
        return actualMoney;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

}
