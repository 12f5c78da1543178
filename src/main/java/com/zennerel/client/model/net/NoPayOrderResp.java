/*
 * Unpaid-order response that also carries WeChat Pay prepay fields. The @Override getters
 * implement the wechatResp interface, so code that accepts a wechatResp can read the payment
 * fields from this object. orderId, orderNumber, payState and orderInfo describe the order itself.
 * Because it is Serializable, the whole object can be put in an Android Intent or Bundle.
 */
package com.zennerel.client.model.net;

import java.io.Serializable;

public class NoPayOrderResp implements wechatResp, Serializable {
    public String orderId;
    public String orderNumber;
    /**
     * payState has a getter but no setter, and nothing in this class interprets its value.
     */
    public String payState;
    public String orderInfo;

    public String appid;              //微信开放平台审核通过的应用APPID
    public String nonce_str;          //随机字符串，不长于32位
    public String mch_id;             //微信支付分配的商户号
    public String prepay_id;          //微信返回的支付交易会话ID
    public String timestamp;          //时间戳
    public String trade_type;         //交易类型
    public String sign;               //签名
    /**
     * result_code, return_code and return_msg are exposed through interface getters but have no
     * setters here, so they are filled only by direct field assignment or by deserialization.
     */
    public String result_code;
    public String return_msg;
    public String return_code;

    @Override
    public String getAppid() {
        return appid;
    }

    @Override
    public String getMch_id() {
        return mch_id;
    }

    @Override
    public String getNonce_str() {
        return nonce_str;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPayState() {
        return payState;
    }

    @Override
    public String getPrepay_id() {
        return prepay_id;
    }

    @Override
    public String getResult_code() {
        return result_code;
    }

    @Override
    public String getReturn_code() {
        return return_code;
    }

    @Override
    public String getReturn_msg() {
        return return_msg;
    }

    @Override
    public String getSign() {
        return sign;
    }

    @Override
    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public String getTrade_type() {
        return trade_type;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

}
