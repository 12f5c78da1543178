/*
 * Serializable description of one retail product, used as the element type of the goods lists in
 * the other new-retail responses. Gson maps snake_case keys such as sale_end_time to camelCase
 * fields, and every value, including prices and timestamps, stays a string.
 */
package com.zennerel.client.model.net;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewRetailGoodsInfo implements Serializable {
    /**
     * 商品图片
     */
    public String img;
    /**
     * 商品id
     */
    public String id;
    /**
     * 商品名
     */
    public String name;
    /**
     * 商品原价格
     */
    public String price;
    /**
     * 商品展示价格
     */
    public String money;
    /**
     * 商品状态
     */
    public String status;
    /**
     * 商品类型
     */
    @SerializedName("goods_type")
    public String goodsType;
    /**
     * 购买说明
     */
    public String buy_explain;
    /**
     * 购买商品数
     */
    public String quantity;
    /**
     * 零售商品id
     */
    public String ugid;
    /**
     * 副标题
     */
    @SerializedName("subtitle")
    public String subTitle;
    /**
     * 商品描述
     */
    public String title1;
    /**
     * 商品描述
     */
    public String title2;
    /**
     * 结束售卖时间戳
     */
    @SerializedName("sale_end_time")
    public String saleEndTime;

    /**
     *  描述
     */
    public String des;
    /**
     *  商品状态
     */
    @SerializedName("status_explain")
    public String statusExplain;
    /**
     *  状态文字描述
     */
    @SerializedName("status_str")
    public String statusText;
    /**
     *  标签类型
     */
    @SerializedName("tag_type")
    public String tagType;
    /**
     *  商品交易价
     */
    @SerializedName("trade_price")
    public String tradePrice;
    /**
     *  售卖时间时间戳
     */
    @SerializedName("sale_time")
    public String saleTime;
    /**
     *  售卖时间格式化
     */
    @SerializedName("fmt_sale_time")
    public String saleTimeFormat;
    /**
     *  商品状态
     */
    @SerializedName("fmt_status")
    public String formatStatus;

    /**
     * Sets only name, img, price and tradePrice, so every other field of an object built here
     * stays null. Because this constructor removes the implicit no-argument one, Gson allocates
     * instances without running it, and any field missing from the JSON stays null.
     */
    public NewRetailGoodsInfo(String name, String img, String price, String tradePrice) {
        this.name = name;
        this.img = img;
        this.price = price;
        this.tradePrice = tradePrice;
    }
}
