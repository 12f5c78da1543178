/*
 * Bargain listing item that merges goods, store and campaign fields from snake_case keys: pro_id
 * fills goodsId, kj_num fills helperNumber, past_time fills passTime and btn_do fills btnStatus.
 * Every value is a string, and no field is checked or converted here.
 */
package com.zennerel.client.model.net.bargain_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * FileName: BargainInfoEntity<br>
 */

public class BargainInfoEntity {

    @SerializedName("pro_id")
    public String goodsId;

    public String stoid;

    @SerializedName("kj_id")
    public String kjId;

    public String type;

    public String id;

    public String img;

    public String name;

    public String stock;

    public String status;

    public String price;

    @SerializedName("min_price")
    public String minPrice;

    @SerializedName("now_price")
    public String currentPrice;

    @SerializedName("kj_num")
    public String helperNumber;

    @SerializedName("start_time")
    public String startTime;

    @SerializedName("end_time")
    public String endTime;

    @SerializedName("past_time")
    public String passTime;

    public String explain;

    @SerializedName("btn_do")
    public String btnStatus;

    public String distance;

    @SerializedName("store_name")
    public String storeName;

    @SerializedName("total_num")
    public String totalNum;

    @SerializedName("help_num")
    public String helpNum;

    @SerializedName("is_ladder")
    public String isLadder;

    public boolean isLadder() {
        // Exact, null-safe match on "1"; null, "0" or "true" give false. The ptPrice field
        // declared after this method is read from pt_price.
        return TextUtils.equals(isLadder, "1");
    }

    @SerializedName("pt_price")
    public String ptPrice;
}
