/*
 * Holds one order row parsed by Gson, with every value kept as a String and read through getters.
 * The isLur and isQueue helpers turn two flags into booleans, where "1" means true. Only status
 * and statusText have setters, so these two can be changed in place after parsing, while the rest
 * are read through getters or the public fields.
 */
package com.zennerel.client.model.net.order_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BaiYeOrderInfoEntity {

    @SerializedName("oid")
    public String orderId;
    @SerializedName("order_no")
    public String orderNumber;
    @SerializedName("order_title")
    public String orderTitle;
    @SerializedName("store_name")
    public String storeName;
    /**
     * "actual_money" and "money" are separate keys held apart here; getActualMoney and getMoney
     * return them unchanged, with no arithmetic between them.
     */
    @SerializedName("actual_money")
    public String actualMoney;
    public String money;
    @SerializedName("order_type")
    public String orderType;
    public String status;
    @SerializedName("status_str")
    public String statusText;
    /**
     * Read raw through getIsLur or as a boolean through isLur.
     */
    @SerializedName("is_lur")
    public String isLur;
    /**
     * The "is_show_msg_box" key is stored under the name messageType and returned raw by
     * getMessageType; no helper in this class interprets it.
     */
    @SerializedName("is_show_msg_box")
    public String messageType;
    @SerializedName("line_up")
    public String lineUp;
    @SerializedName("pt_gid")
    public String pintuanGroupId;
    @SerializedName("pt_status")
    public String pintuanStatus;
    @SerializedName("voucher_code")
    public String voucherCode;
    @SerializedName("stoid")
    public String storeId;
    @SerializedName("order_cover")
    public String orderCover;
    @SerializedName("pay_way")
    public String payWay;                  // 支付方式 0-未支付 1-余额支付 2-微信支付 3-麻豆支付
    @SerializedName("pay_time")
    public String payTime;                 // 支付时间

    /**
     * True only when is_lur is exactly "1"; a null field from a missing key gives false through
     * TextUtils.equals.
     */
    public boolean isLur() {
        return TextUtils.equals(isLur, "1");
    }

    public String getIsLur() {
        return isLur;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getLineUp() {
        return lineUp;
    }

    /**
     * Same rule applied to line_up: "1" gives true, and "0", null or anything else gives false.
     */
    public boolean isQueue() {
        return TextUtils.equals(lineUp, "1");
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getActualMoney() {
        return actualMoney;
    }

    public String getMoney() {
        return money;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Paired with setStatusText; changing one does not update the other, so callers set both to
     * keep the code and its text in step.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getPintuanGroupId() {
        return pintuanGroupId;
    }

    public String getPintuanStatus() {
        return pintuanStatus;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getOrderCover() {
        return orderCover;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getPayTime() {
        return payTime;
    }

}
