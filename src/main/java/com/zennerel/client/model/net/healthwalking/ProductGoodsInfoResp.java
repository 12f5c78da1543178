/*
 * Holds one product's details as Gson parses them from a response. The SerializedName annotations
 * map the snake_case JSON keys to camelCase fields, and counts such as steps and stock stay as
 * strings. The getters return the fields unchanged, and isExchange turns the integer exchange flag
 * into a boolean.
 */
package com.zennerel.client.model.net.healthwalking;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductGoodsInfoResp {
    public String id;

    /**
     * The "goods_img" JSON array becomes a list of strings. The field is null when the key is
     * absent.
     */
    @SerializedName("goods_img")
    public ArrayList<String> goodsImgs;
    @SerializedName("goods_name")
    public String goodsName;
    @SerializedName("goods_desc")
    public String goodsDesc;
    @SerializedName("shop_name")
    public String shopName;
    @SerializedName("stepnum")
    public String stepNum;
    @SerializedName("goods_stock")
    public String goodsStock;
    @SerializedName("num_all")
    public String allNum;
    /**
     * The field has no annotation, so it is read from the key "exchange". It stays 0 when that key
     * is missing.
     */
    public int exchange;

    public String getId() {
        return id;
    }

    public ArrayList<String> getGoodsImgs() {
        return goodsImgs;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStepNum() {
        return stepNum;
    }

    public String getGoodsStock() {
        return goodsStock;
    }

    public String getAllNum() {
        return allNum;
    }

    public int getExchange() {
        return exchange;
    }

    /**
     * Only exactly 1 counts as true. A value of 0, a value of 2, or a missing key (left at 0) all
     * give false.
     */
    public boolean isExchange() {
        return exchange == 1;
    }

}
