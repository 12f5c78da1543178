/*
 * Combines a recharge result, with order id, number and info, wallet values, a message, an
 * optional ShopGift and ListBean entries, with the payment fields read through wechatResp. All ten
 * getters that interface declares are defined here, so this object can be handed to any code
 * written against wechatResp.
 */
package com.zennerel.client.model.net;

import java.util.List;

/**
 * 钱包充值
 */
public class WallRechargeResp implements wechatResp {

    public String orderId;
    public String orderInfo;
    public String orderNumber;
    /**
     * Money values are strings; parse them before arithmetic or comparison.
     */
    public String wallet;
    public String msg;
    public String walletMaxMoeny;
    /**
     * Null when no gift was supplied; check before calling its getters.
     */
    public ShopGift shopGift;
    /**
     * Stays null until filled, so guard before iterating.
     */
    public List<ListBean> list;
    /**
     * The six fields from appid to timestamp have setters and can be overwritten after parsing.
     */
    public String appid;
    public String mch_id;
    public String nonce_str;
    public String prepay_id;
    public String sign;
    public String timestamp;
    /**
     * trade_type and the three result and return fields have getters only.
     */
    public String trade_type;
    public String result_code;
    public String return_code;
    public String return_msg;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getWallet() {
        return wallet;
    }

    public String getMsg() {
        return msg;
    }

    public String getWalletMaxMoeny() {
        return walletMaxMoeny;
    }

    public ShopGift getShopGift() {
        return shopGift;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public String getResult_code() {
        return result_code;
    }

    public String getReturn_code() {
        return return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    /**
     * Element of list: an id and two amount strings, meetMoney and reduceMoneyas.
     */
    public static class ListBean {

        public String id;
        public String meetMoney;
        public String reduceMoneyas;

        public String getId() {
            return id;
        }

        public String getMeetMoney() {
            return meetMoney;
        }

        public String getReduceMoneyas() {
            return reduceMoneyas;
        }
    }

    /**
     * Title and url pair held by shopGift.
     */
    public static class ShopGift {

        public String title;
        public String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
