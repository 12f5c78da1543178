/*
 * Holds an order id, order number and amount, all as text.
 */
package com.zennerel.client.model.net.subsidyBill;

public class ShoppingGuidePayInfoBean {

    public String oid;
    public String orderNo;
    public String money;
}
