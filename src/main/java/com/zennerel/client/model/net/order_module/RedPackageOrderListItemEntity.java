/*
 * One row of a list page parsed by Gson, with every field a String. Some fields match JSON keys by
 * their own names, and the rest come from snake_case keys named in @SerializedName. isQueue turns
 * line_up into a boolean, and status and statusText can be replaced in place through their
 * setters.
 */
package com.zennerel.client.model.net.order_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class RedPackageOrderListItemEntity {

    public String id;
    public String img;
    @SerializedName("trade_no")
    public String tradeNo;
    public String money;
    public String title;
    @SerializedName("status_str")
    public String statusText;
    @SerializedName("store_name")
    public String storeName;
    @SerializedName("expire_time")
    public String expireTime;
    public String status;
    @SerializedName("line_up")
    public String lineUp;
    /**
     * Stored as messageType and returned raw; no helper in this class maps its values.
     */
    @SerializedName("is_show_msg_box")
    public String messageType;
    public String wh;

    public String getMessageType() {
        return messageType;
    }

    public String getLineUp() {
        return lineUp;
    }

    /**
     * True only when line_up is exactly "1"; null from a missing key gives false.
     */
    public boolean isQueue() {
        return TextUtils.equals(lineUp, "1");
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Does not touch statusText, so callers change both when the shown text must match the code.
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

    public String getStoreName() {
        return storeName;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getWh() {
        return wh;
    }

}
