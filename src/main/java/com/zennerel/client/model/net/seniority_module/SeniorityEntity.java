/*
 * Holds a membership tier's name, upgrade fee and purchase-notice URL as strings, with a getter
 * and setter for each public field.
 */
package com.zennerel.client.model.net.seniority_module;

/**
 * @desp:资深会员
 */
public class SeniorityEntity {
    public String seniorityName;//等级名称
    /**
     * Kept as a String, so callers must parse it before any arithmetic.
     */
    public String money;//升级费用
    public String payBanner;//购买须知Url


    public String getMoney() {
        return money;
    }

    public String getPayBanner() {
        return payBanner;
    }

    public String getSeniorityName() {
        return seniorityName;
    }


    public void setMoney(String money) {
        this.money = money;
    }


    public void setPayBanner(String payBanner) {
        this.payBanner = payBanner;
    }

    public void setSeniorityName(String seniorityName) {
        this.seniorityName = seniorityName;
    }
}
