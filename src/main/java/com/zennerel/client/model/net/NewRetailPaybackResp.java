/*
 * Record of one order with its name, type, money, add time and pay time as strings. Its goods come
 * from the JSON key ug_arr.
 */
package com.zennerel.client.model.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewRetailPaybackResp {
    @SerializedName("order_no")
    public String orderNumber;
    public String name;
    public String type;
    @SerializedName("add_time")
    public String addTime;
    @SerializedName("pay_time")
    public String payTime;
    @SerializedName("ug_arr")
    public List<NewRetailGoodsInfo> goodsInfos;
    public String money;
}
