/*
 * Goods card in a bargain listing, with all values as strings and is_ladder held as text.
 */
package com.zennerel.client.model.net.bargain_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * FileName: BaiYeGoodsInfoEntity<br>
 */

public class BaiYeGoodsInfoEntity {

    public String type;

    public String id;

    public String img;

    public String name;

    public String price;

    @SerializedName("min_price")
    public String minPrice;

    @SerializedName("total_num")
    public String totalNum;

    @SerializedName("attr_shows")
    public String attrShows;

    @SerializedName("pt_price")
    public String ptPrice;

    @SerializedName("is_ladder")
    public String isLadder;

    public boolean isLadder() {
        // Returns true only when is_ladder is exactly "1"; null and "0" both give false.
        return TextUtils.equals(isLadder, "1");
    }

}
