/*
 * Holds the response for a successful payment: order identity and state, amounts paid, subsidy
 * parts, explanatory texts, gifts in giveList and a PrePayBean in pintuan. Gson fills it and
 * renames the keys getRedpackMoney and give onto redpackMoney and giveList; every other field uses
 * its own name, including the capitalised Dcoin. Only isBigPay() derives a value, turning the
 * isBigPay text into a boolean.
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.model.net.scan_module.GiveResp;

import java.util.List;

/**
 * 支付成功
 *
 */
public class PaySuccessResp {
    /**
     * additional : 下单成功！
     * orderNumber : WC20190717091009100003
     * id : 603
     */
    public String orderNumber;
    public String orderType;
    public String state;
    public String id;
    public String actualPrice;
    public String merName;
    public String actualPayDcoin;
    public String payWay;
    public String offerType;
    public String integral;
    /**
     * The capital D means Gson reads the key Dcoin exactly; setDcoin assigns this field because
     * its lowercase parameter does not shadow it.
     */
    public String Dcoin;
    public String serviceType;//0都不是 1洗车 2擦车 3美容
    public String storeIncome;
    public String additional;
    public String scanType;//1扫码加盟 2在线点餐 3扫码 5收款码 6分享的项目 7卡项
    /**
     * The key is getRedpackMoney, so renaming this field leaves the mapping intact, while changing
     * the annotation value breaks it.
     */
    @SerializedName("getRedpackMoney")
    public String redpackMoney;
    public String upExplain;

    public String topExplain;

    public String discountStr;

    public String getPlatformIncome() {
        return platformIncome;
    }

    public String platformIncome;


    public String btnStatus;

    public String getBtnStatus() {
        return btnStatus;
    }

    public String getDiscountStr() {
        return discountStr;
    }

    public String getUpExplain() {
        return upExplain;
    }

    public void setTopExplain(String topExplain) {
        this.topExplain = topExplain;
    }

    public String getTopExplain() {
        return topExplain;
    }

    public void setUpExplain(String upExplain) {
        this.upExplain = upExplain;
    }


    public String getRedpackMoney() {
        return redpackMoney;
    }

    public String getScanType() {
        return scanType;
    }

    public String getStoreIncome() {
        return storeIncome;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getAdditional() {
        return additional;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getMerName() {
        return merName;
    }

    public String getDcoin() {
        return Dcoin;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getIntegral() {
        return integral;
    }

    public String getActualPayDcoin() {
        return actualPayDcoin;
    }

    /**
     * Read from the key give; it is null when that key is absent, so check it before iterating.
     */
    @SerializedName("give")
    public List<GiveResp> giveList;

    public List<GiveResp> getGiveList() {
        return giveList;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setActualPayDcoin(String actualPayDcoin) {
        this.actualPayDcoin = actualPayDcoin;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setDcoin(String dcoin) {
        Dcoin = dcoin;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSubsidyMoney() {
        return subsidyMoney;
    }

    /**
     * subsidyPrice, subsidyMoney and subsidy are three independent keys; none is computed from
     * another here.
     */
    public String subsidyPrice;
    public String subsidyMoney;

    public String getSubsidy() {
        return subsidy;
    }

    public String subsidy;


    public PrePayBean getPintuan() {
        return pintuan;
    }

    public void setPintuan(PrePayBean pintuan) {
        this.pintuan = pintuan;
    }
    /**
     * 是否拼团或砍价
     */
    public PrePayBean pintuan;

    /**
     * 是否大额支付.
     */
    public String isBigPay;

    public String getSubsidyPrice() {
        return subsidyPrice;
    }

    /**
     * The field isBigPay and this method share a name, which Java allows; the method returns true
     * only when the text is exactly "2", so null, empty or "1" gives false.
     */
    public boolean isBigPay() {
        return TextUtils.equals(isBigPay, "2");
    }
}
