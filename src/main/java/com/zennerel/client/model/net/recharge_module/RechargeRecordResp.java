/*
 * Holds one recharge record decoded from JSON. Most fields have a getter and setter that pass
 * values through unchanged.
 */
package com.zennerel.client.model.net.recharge_module;

import com.google.gson.annotations.SerializedName;

/**
 * 充值记录（响应参数）
 */
public class RechargeRecordResp {


    /**
     * Read from the lowercase key expiretime.
     */
    @SerializedName("expiretime")
    public String expireTime;
    /**
     * Filled from the key typeStr. It has a getter but no setter, so only decoding or direct
     * assignment sets it.
     */
    @SerializedName("typeStr")
    public String rechargeTitle;
    public String rechargeType;
    public String type;
    public String price;
    public String payTime;
    /**
     * All amounts here are strings, so no rounding or number parsing happens.
     */
    public String giftAmount;

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    /**
     * Declared after its accessors, which Java allows; it is read from the key actualAmount.
     */
    public String actualAmount;

    public String getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(String giftAmount) {
        this.giftAmount = giftAmount;
    }

    public String getRechargeTitle() {
        return rechargeTitle;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
