/*
 * Order details parsed by Gson. The keys oid, pt_group_id and orderno map to renamed fields, and
 * the rest map by their own names, all as text.
 */
package com.zennerel.client.model.net.bargain_module;

import com.google.gson.annotations.SerializedName;

public class OrderInfoResp {
    @SerializedName("oid")
    public String orderId;
    public String actualMoney;
    public String status;
    public String explain;
    @SerializedName("pt_group_id")
    public String pintuanGroupId;
    public String payFrom;
    @SerializedName("orderno")
    public String orderNumber;
}
