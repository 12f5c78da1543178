/*
 * Holds the details of one refund as text fields, with plain getters and setters.
 */
package com.zennerel.client.model.net;

import com.google.gson.annotations.SerializedName;

public class RefundDetailResp {
    /**
     * Gson reads and writes this field under the lowercase key "createtime"; every other field
     * uses its own name as its key.
     */
    @SerializedName("createtime")
    public String createTime;
    public String prompt;
    public String refundMsg;
    public String refundPrice;
    /**
     * state is kept as raw text; nothing here turns it into a number.
     */
    public String state;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getRefundMsg() {
        return refundMsg;
    }

    public void setRefundMsg(String refundMsg) {
        this.refundMsg = refundMsg;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
