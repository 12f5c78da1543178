/*
 * Holds a payment-order response as Gson fills it: amounts, status, merchant, coupon, user,
 * message and expiry as strings, plus a numeric order id. Three fields take snake_case JSON keys
 * through @SerializedName. Each getter returns its field as stored, with no parsing or defaults.
 */
package com.zennerel.client.model.net.scan_module;

import com.google.gson.annotations.SerializedName;

public class UserPayOrderInfoResp {
    public String identification;
    public String money;
    public String status;
    public String merId;
    /**
     * The JSON key is coupon_id, so the field can be renamed freely but the annotation value must
     * stay in step with the server key.
     */
    @SerializedName("coupon_id")
    public String couponId;
    public String merName;
    public String msg;
    /**
     * A primitive long, so a missing key leaves 0 where the String fields would be left null.
     */
    public long orderId;
    public String orderNumber;
    public String userId;
    public String orderExpireTime;
    @SerializedName("reduce_price")
    public String reducePrice;
    @SerializedName("actual_money")
    public String actualMoney;

    public String getIdentification() {
        return identification;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getMerId() {
        return merId;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getMerName() {
        return merName;
    }

    public String getMsg() {
        return msg;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getUserId() {
        return userId;
    }

    public String getOrderExpireTime() {
        return orderExpireTime;
    }

    public String getReducePrice() {
        return reducePrice;
    }

    public String getActualMoney() {
        return actualMoney;
    }
}
