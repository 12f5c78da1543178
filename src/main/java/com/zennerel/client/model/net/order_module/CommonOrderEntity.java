/*
 * Minimal order reply parsed by Gson: orderNo fills only from a key spelled "orderNo", whereas
 * orderNumber accepts either "orderno" or "order_no".
 */
package com.zennerel.client.model.net.order_module;

import com.google.gson.annotations.SerializedName;

public class CommonOrderEntity {
    public String orderNo;

    @SerializedName(value = "orderno", alternate = {"order_no"})
    public String orderNumber;

    public String oid;
    public String payFrom;
    public String actualMoney;
}
