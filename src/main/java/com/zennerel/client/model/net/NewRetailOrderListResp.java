/*
 * One order entry for a list. Its id, payment status, order number, time, goods count, total money
 * and expiry time are all strings that Gson maps from snake_case keys, and the ordered goods are
 * NewRetailGoodsInfo items.
 */
package com.zennerel.client.model.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewRetailOrderListResp {
    public String id;
    @SerializedName("pay_status")
    public String payStatus;
    @SerializedName("order_no")
    public String orderNumber;
    public String time;
    @SerializedName("goods_num")
    public String goodsNum;
    @SerializedName("total_money")
    public String totalMoney;
    @SerializedName("expire_time")
    public String expireTime;
    @SerializedName("goods_list")
    public List<NewRetailGoodsInfo> goodsList;
}
