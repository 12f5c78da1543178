/*
 * Holds the result of submitting an order as Gson reads it. It carries order ids and price text,
 * timing values as longs, a wxPayBean of payment request fields and a list of BuyPayWayBean
 * options. The class and its nested beans implement Serializable, so a whole instance with its pay
 * data can go through Java serialization. Some fields sit at the top and others beside their
 * accessors; position makes no difference to mapping, which goes by field name or @SerializedName.
 */
package com.zennerel.client.model.net;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubmitOrderResp implements Serializable {


    public String orderId;
    public String orderNumber;
    public String serviceType;
    public String actualPrice;
    /**
     * expireTime maps by its own name and reads 0 when the key is absent.
     */
    public long expireTime;
    public String mergeId;
    public String merName;
    /**
     * wxPay stays null when the JSON has no wxPay object, so reading its fields needs a null
     * check.
     */
    public wxPayBean wxPay;
    public List<BuyPayWayBean> payWay;
    public String serviceInfo;
    public String dcoin;
    /**
     * isMember is the raw int; the isMember() method below reduces it to a boolean.
     */
    public int isMember;
    public String totalDcoin;

    /**
     * True only when the raw value is 2; 0 from a missing key, 1, or any other code gives false.
     */
    public boolean isMember() {
        return isMember == 2;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    /**
     * The annotation names the same key as the field, so mapping would be the same without it.
     */
    @SerializedName("wallet")
    public String wallet;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * value = "currency" matches the field name and does not change the key Gson reads.
     */
    @SerializedName(value = "currency")
    public String currency;

    public String getPayExplain() {
        return payExplain;
    }

    public String payExplain;//支付说明

    public String getCardPrice() {
        return cardPrice;
    }

    public void setCardPrice(String cardPrice) {
        this.cardPrice = cardPrice;
    }

    public String cardPrice;

    public String getStoreWallet() {
        return storeWallet;
    }

    public void setStoreWallet(String storeWallet) {
        this.storeWallet = storeWallet;
    }

    public String storeWallet;

    public String getScanPrice() {
        return scanPrice;
    }

    public void setScanPrice(String scanPrice) {
        this.scanPrice = scanPrice;
    }

    public String scanPrice;

    public String getTotalMoney() {
        return totalMoney;
    }

    public String totalMoney;

    public String payconsumeMoney;

    public String getPayconsumeMoney() {
        return payconsumeMoney;
    }


    public String getDcoin() {
        return dcoin;
    }

    public void setDcoin(String dcoin) {
        this.dcoin = dcoin;
    }

    public String getTotalDcoin() {
        return totalDcoin;
    }

    public void setTotalDcoin(String totalDcoin) {
        this.totalDcoin = totalDcoin;
    }

    public String getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(String serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    /**
     * getBuyPayWay and setBuyPayWay read and write the same payWay field as getPayWay and
     * setPayWay, so both pairs see the same list.
     */
    public List<BuyPayWayBean> getBuyPayWay() {
        return payWay;
    }
    public void setBuyPayWay(List<BuyPayWayBean> list) {
        this.payWay = list;
    }

    public int getBuyStatus() {
        return buyStatus;
    }

    /**
     * buyStatus has only a getter and reads 0 when the key is absent.
     */
    public int buyStatus;

    public wxPayBean getWxPay() {
        return wxPay;
    }

    public void setWxPay(wxPayBean wxPay) {
        this.wxPay = wxPay;
    }

    public List<BuyPayWayBean> getPayWay() {
        return payWay;
    }

    public void setPayWay(List<BuyPayWayBean> payWay) {
        this.payWay = payWay;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    /**
     * The JSON key is all lower case while the field is camelCase, so this annotation is needed
     * for the value to load.
     */
    @SerializedName("createtime")
    public long createTime;

    public String getMergeId() {
        return mergeId;
    }

    public void setMergeId(String mergeId) {
        this.mergeId = mergeId;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public String getMerName() {
        return merName;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    /**
     * Holds the fields of a payment request as the server sends them, all kept as strings under
     * their own snake_case keys, including timestamp.
     */
    public static class wxPayBean implements Serializable {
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


        public String appid;
        public String mch_id;
        public String nonce_str;
        public String prepay_id;
        public String sign;
        public String timestamp;
    }

    /**
     * One pay option: payState and payWay are int codes and payName is text; no code here
     * interprets the codes.
     */
    public static class BuyPayWayBean implements Serializable {

        public int payState;
        public String payName;
        public int payWay;

        public int getPayState() {
            return payState;
        }

        public void setPayState(int payState) {
            this.payState = payState;
        }

        public String getPayName() {
            return payName;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public int getPayWay() {
            return payWay;
        }

        public void setPayWay(int payWay) {
            this.payWay = payWay;
        }

    }

    /**
     * Declares no fields, so Gson fills nothing into it.
     */
    public static class aliPayBean implements Serializable {

    }
}
