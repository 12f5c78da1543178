/*
 * Carries the address and goods_info parts of a redeem-now response. It is Serializable because
 * GoodsConfirmOrderActivity passes it as an intent extra, so AddressEntity and GoodsInfoEntity
 * must be serialisable as well.
 */
package com.zennerel.client.model.net.healthwalking;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.model.AddressEntity;
import com.zennerel.client.model.GoodsInfoEntity;

import java.io.Serializable;

/**
 * <p> 健步圈/商品详情之立即兑换响应实体 </p>
 */
public class GoodsTakeOrderResp implements Serializable {
    public AddressEntity address;
    @SerializedName("goods_info")
    public GoodsInfoEntity goodsInfo;

    public AddressEntity getAddress() {
        return address;
    }

    public GoodsInfoEntity getGoodsInfo() {
        return goodsInfo;
    }

    public void setAddress(AddressEntity address) {
        this.address = address;
    }

    public void setGoodsInfo(GoodsInfoEntity goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

}
