/*
 * Gson model of a withdrawal display response: arrival times, fee, amount, bank account details,
 * counts of withdrawals used and allowed, and the nested IntervalOfPoundage config. Fields are
 * public and are also exposed through plain getters and setters. zfbArrivalTime is the one field
 * with a getter but no setter, so it can only be set through the field. The class is Serializable,
 * so Java serialization also requires the nested IntervalOfPoundage to be Serializable, which it
 * is.
 */
package com.zennerel.client.model.net.withdraw;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * - 微信提现展示(二期接口)
 **/
public class PostalShowResp implements Serializable {

    /**
     * setDay, like every unannotated field here, takes its JSON key from the field name, so
     * renaming it breaks parsing.
     */
    public String setDay;

    /** 到账时间 */
    public String setHour;

    /** 支付宝到账时间 */
    @SerializedName("alipaySetHour")
    public String zfbArrivalTime;

    /** 手续费 */
    public String poundage;

    /** 提现金额 */
    public String price;

    /** 银行名称*/
    public String bankName;

    /** 银行账号*/
    public String bankNumber;

    /** 账户名*/
    public String userName;

    /** 已得提现次数*/
    public String inputCount;
    /** 总提现次数*/
    public String totalCount;

    /** 银行账号后四位 */
    public String bankShortNumber;

    /**
     * Uses the same withdrawCfgInfo key as NewRetailWithdrawResp, so both responses parse into one
     * config type.
     */
    @SerializedName("withdrawCfgInfo")
    public IntervalOfPoundage intervalOfPoundage;

    public String getBankName() {
        return bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getBankShortNumber() {
        return bankShortNumber;
    }

    public String getInputCount() {
        return inputCount;
    }

    public IntervalOfPoundage getIntervalOfPoundage() {
        return intervalOfPoundage;
    }

    public String getPoundage() {
        return poundage;
    }

    public String getPrice() {
        return price;
    }

    public String getSetDay() {
        return setDay;
    }

    public String getSetHour() {
        return setHour;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Has no matching setter; write the public field directly to change this value.
     */
    public String getZfbArrivalTime() {
        return zfbArrivalTime;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public void setBankShortNumber(String bankShortNumber) {
        this.bankShortNumber = bankShortNumber;
    }

    public void setInputCount(String inputCount) {
        this.inputCount = inputCount;
    }

    public void setIntervalOfPoundage(IntervalOfPoundage intervalOfPoundage) {
        this.intervalOfPoundage = intervalOfPoundage;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The setter name repeats "set" because the field itself is named setDay.
     */
    public void setSetDay(String setDay) {
        this.setDay = setDay;
    }

    public void setSetHour(String setHour) {
        this.setHour = setHour;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
