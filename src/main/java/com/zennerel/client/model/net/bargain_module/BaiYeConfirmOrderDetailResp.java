/*
 * Order confirmation details for a bargain purchase, mapping snake_case keys such as good_img,
 * total_num and actual_money onto string fields; the id key lands in bargainId.
 */
package com.zennerel.client.model.net.bargain_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * FileName: BaiYeConfirmOrderDetailResp<br>
 */

public class BaiYeConfirmOrderDetailResp {

    public String type;

    @SerializedName("good_img")
    public String goodImage;

    @SerializedName("good_name")
    public String goodName;

    @SerializedName("attr_shows")
    public String attrShows;

    @SerializedName("good_price")
    public String goodPrice;

    @SerializedName("total_num")
    public String totalNumber;

    @SerializedName("actual_money")
    public String actualMoney;

    @SerializedName("id")
    public String bargainId;

    @SerializedName("store_name")
    public String storeName;

    @SerializedName("pro_id")
    public String proId;

    @SerializedName("pt_is_ladder")
    public String isLadder;

    /**
     * Exact, null-safe match on "1" from pt_is_ladder; null or any other value returns false. The
     * field and this method share the name isLadder, which Java allows.
     */
    public boolean isLadder() {
        return TextUtils.equals(isLadder, "1");
    }

    @SerializedName("pt_total_num")
    public String ladderTotalNum;

}
