/*
 * Read-only reply to an entered amount. Gson's @SerializedName maps the snake_case keys
 * customer_id, customer_name and order_number.
 */
package com.zennerel.client.model.net.merchant;

import com.google.gson.annotations.SerializedName;

public class MerchantEnterAmountResp {
    /**
     * customer_id : 用户id
     * customer_name : 姓名
     * identification : 身份证
     * msg : 提示
     * order_number : 订单号
     */
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("customer_name")
    public String customerName;
    /**
     * identification and msg have no annotation, so they bind to JSON keys of the same name.
     */
    public String identification;
    public String msg;
    @SerializedName("order_number")
    public String orderNumber;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getIdentification() {
        return identification;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
