/*
 * Holds an order's id, number and amount, each as a string.
 */
package com.zennerel.client.model.net.subsidyBill;

public class SubsidyBillDcoinRechargePayOrderBean {

    public String oid;
    public String orderNo;
    public String money;


}
