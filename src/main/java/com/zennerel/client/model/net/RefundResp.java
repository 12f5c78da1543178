/*
 * Holds the state of a refund as public fields with plain getters and setters; unlike the other
 * fields, refundState is a primitive int.
 */
package com.zennerel.client.model.net;

public class RefundResp {

    public String createtime;
    /**
     * isPost is text, not a boolean; no method here interprets it.
     */
    public String isPost;
    public String refundMoney;
    public String refundMsg;
    public String refundPrice;
    /**
     * Being a primitive int, refundState starts at 0 on a new instance and can never be null, so 0
     * is what callers see when it is never set.
     */
    public int refundState;
    public String refundUrl;


    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getIsPost() {
        return isPost;
    }

    public void setIsPost(String isPost) {
        this.isPost = isPost;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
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

    public int getRefundState() {
        return refundState;
    }

    public void setRefundState(int refundState) {
        this.refundState = refundState;
    }

    public String getRefundUrl() {
        return refundUrl;
    }

    public void setRefundUrl(String refundUrl) {
        this.refundUrl = refundUrl;
    }
}
