/*
 * Gson-mapped goods item for a promotion list: every value arrives as a string, snake_case keys
 * map onto camelCase fields through SerializedName, and the getters return fields unchanged,
 * except isLadder, which turns the string flag into a boolean.
 */
package com.zennerel.client.model.net.fanbeihua_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/***
 * 针对同城促销商家的商品数据
 */
public class PromotionGoods {

    public String name;
    public String img;
    public String price;
    @SerializedName( "min_price" )
    public String minPrice;
    @SerializedName( "pt_price" )
    public String ptPrice;
    @SerializedName( "is_ladder" )
    public String isLadder;
    @SerializedName( "total_num" )
    public String totalNum;

    public String type;
    public String m_type;
    public String id;

    public String getId() {
        return id;
    }

    /**
     * True only for the exact string "1"; null, empty or any other value such as "0" gives false.
     */
    public boolean isLadder() {
        return TextUtils.equals(isLadder, "1");
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPtPrice() {
        return ptPrice;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getType() {
        return type;
    }

    public String getMinPrice() {
        return minPrice;
    }
}
