/*
 * Maps a goods order record from snake_case JSON keys onto camelCase fields through Gson's
 * SerializedName. The fields id and time have no annotation and use their own names as keys.
 */
package com.zennerel.client.model.net;

import com.google.gson.annotations.SerializedName;

public class HaoliGoodsEntity {

    public String id;
    public String time;
    @SerializedName("order_no")
    public String orderNo;
    @SerializedName("store_name")
    public String storeName;
    @SerializedName("goods_name")
    public String goodsName;
    @SerializedName("goods_num")
    public String goodsNum;
    @SerializedName("total_money")
    public String totalMoney;
    @SerializedName("goods_img")
    public String goodsImg;
    @SerializedName("order_status")
    public String orderStatus;
    @SerializedName("logistics_url")
    public String logisticsUrl;
    /**
     * The JSON key logistic_fee fills goodsFreight, so the key and the field name differ. Code
     * that serializes this object back writes logistic_fee.
     */
    @SerializedName("logistic_fee")
    public String goodsFreight;
    @SerializedName("goods_price")
    public String goodsPrice;
    @SerializedName("pay_status")
    public String payStatus;
    /**
     * The key fmt_status fills formatStatus, kept apart from the raw orderStatus and payStatus
     * strings.
     */
    @SerializedName("fmt_status")
    public String formatStatus;
    @SerializedName("expire_time")
    public String expireTime;

}
