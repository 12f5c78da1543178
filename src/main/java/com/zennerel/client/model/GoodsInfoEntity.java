/*
 * A serializable record of one goods item that Gson fills. Fields whose JSON keys differ, such as
 * goods_name or logistic_fee, are mapped with @SerializedName, and the rest match their field
 * names. There are getters for every field and only one setter, for the share text.
 */
package com.zennerel.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodsInfoEntity implements Serializable {

    public int id;
    public String gid;
    public String img;
    public String name;
    /**
     * Kept as the string from the data, so no number parsing or rounding happens here.
     */
    public String price;
    public int quantity;
    public String shareInfo;
    public String ugid;

    @SerializedName("goods_name") public String goodsName;
    @SerializedName("goods_img") public String goodsImg;
    @SerializedName("shop_name") public String shopName;
    //分销步数
    @SerializedName("stepnum") public String stepNum;

    /**
     * A nested object read from the logistic_fee key. Its class is Serializable too, so
     * serializing this record includes it.
     */
    @SerializedName("logistic_fee") public LogisticsInfoEntity logisticFee;

    public int getId() {
        return id;
    }

    public String getGid() {
        return gid;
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

    public int getQuantity() {
        return quantity;
    }

    public String getShareInfo() {
        return shareInfo;
    }

    public String getUgid() {
        return ugid;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public LogisticsInfoEntity getLogisticFee() {
        return logisticFee;
    }

    public String getStepNum() {
        return stepNum;
    }

    public void setShareInfo(String shareInfo) {
        this.shareInfo = shareInfo;
    }
}
