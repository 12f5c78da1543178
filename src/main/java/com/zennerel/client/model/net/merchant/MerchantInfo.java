/*
 * Holds a merchant's profile and balances as raw strings, with getters for every field and setters
 * for most. @SerializedName binds two JSON keys to fields of other names: storeQRcode fills
 * storeQRCodeUrl and isInternal fills userSpread. isUserSpread() is the one derived value and
 * turns the isInternal code into a boolean.
 */
package com.zennerel.client.model.net.merchant;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class MerchantInfo {

    /**
     * account : 0
     * mer_id : 0
     * mer_surplus_dcoin : 额度余额
     * mer_total_dcoin : 美币额度
     * name : 商家名称
     * phone : 联系电话
     * picInfo : 商家图｜地址
     * storeQRcode : 商家码
     * surplus_income : 服务商余额
     * total_income : 服务收益
     * isInternal : 1=参与单品营销
     */
    public String account;
    public String merId;
    public String merSurplusDcoin;
    public String merTotalDcoin;
    public String name;
    public String phone;
    public String picInfo;
    @SerializedName("storeQRcode")
    public String storeQRCodeUrl;
    public String surplusIncome;
    public String totalIncome;
    @SerializedName("isInternal")
    public String userSpread;

    public String getAccount() {
        return account;
    }

    public String getMerId() {
        return merId;
    }

    public String getMerSurplusDcoin() {
        return merSurplusDcoin;
    }

    public String getMerTotalDcoin() {
        return merTotalDcoin;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicInfo() {
        return picInfo;
    }

    public String getStoreQRCodeUrl() {
        return storeQRCodeUrl;
    }

    public String getSurplusIncome() {
        return surplusIncome;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public boolean isUserSpread() {
        // A null or "" returns false at once. Otherwise only the exact string "1" is true, so "0",
        // " 1" or "true" all give false.
        if (TextUtils.isEmpty(userSpread)) {
            return false;
        }
        return TextUtils.equals("1", userSpread);
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public void setMerSurplusDcoin(String merSurplusDcoin) {
        this.merSurplusDcoin = merSurplusDcoin;
    }

    public void setMerTotalDcoin(String merTotalDcoin) {
        this.merTotalDcoin = merTotalDcoin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPicInfo(String picInfo) {
        this.picInfo = picInfo;
    }

    public void setSurplusIncome(String surplusIncome) {
        this.surplusIncome = surplusIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }
}
