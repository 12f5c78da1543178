/*
 * Small Gson model with getters for an order number, an id and payFrom. Because payFrom has no
 * @SerializedName, it matches the JSON key "payFrom" exactly.
 */
package com.zennerel.client.model.net.order_module;

import com.google.gson.annotations.SerializedName;

public class RedPackageOrderInfoEntity {
    @SerializedName("orderno")
    public String orderNumber;

    @SerializedName("oid")
    public String orderId;
    public String payFrom;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayFrom() {
        return payFrom;
    }
}
