/*
 * Holds the result of a membership card payment callback, read by Gson, where snake_case keys such
 * as coupon_money and order_msg are mapped onto camelCase fields. Amounts are kept as strings
 * exactly as received rather than as numbers.
 */
package com.zennerel.client.model.net.user;

import com.google.gson.annotations.SerializedName;

/**
 * 会员卡支付回调基类
 */
public class StatusBean {

    public String orderId;
    public String orderNumber;
    /**
     * Starts at 0, which is also the value left in place when the status key is missing.
     */
    public int status = 0;
    public String money;
    /**
     * coupon_money : 1.00
     * pay_money : 0.00
     * order_msg : 购买成功！
     */

    @SerializedName("coupon_money")
    public String couponMoney;
    @SerializedName("pay_money")
    public String payMoney;
    @SerializedName("customer_name")
    public String customerName;
    @SerializedName("order_msg")
    public String orderMessage;

    /**
     * 回调返回时返回
     */
    public String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }


    public String getMsg() {
        return msg;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getOrderMessage() {
        return orderMessage;
    }

    public String getMoney() {
        return money;
    }
}
