/*
 * Holds the result of one merchant collection as raw strings, with plain getters and setters:
 * amounts, the payee nickname, the payment-way code and wallet figures. No amount is parsed or
 * checked. The only derived value is isBigPay(), which turns the isBigPay code into a boolean.
 */
package com.zennerel.client.model.net.merchant;

import android.text.TextUtils;

public class MerchantCollectionInfoResp {
    /**
     * actual_money : 实付金额
     * actual_pay_dcoin : 实付美点
     * explain : 参与积分
     * nickname : 收款方
     * payWay : 支付方式,1=微信支付,2=支付宝支付,3=福利美点支付
     * scanMoney : 订单金额
     * storeIncome : 获得现金
     * storeIncomeDcoin : 获得美点
     * store_wallet : 可提现金额
     * subsidy_dcion : 福利美点补贴额度
     * isBigPay : 3=整单营销
     */
    public String actualMoney;
    public String actualPayDcoin;
    public String explain;
    public String nickname;
    /**
     * Kept as the raw code string. The field notes above list 1, 2 and 3 as its values, but no
     * method here maps them.
     */
    public String payWay;
    /**
     * Has no getter or setter, so it is read and written only as a public field.
     */
    public String platformIncome;
    public String scanMoney;
    public String storeIncome;
    public String storeIncomeDcoin;
    public String storeWallet;
    public String subsidyDcion;
    /**
     * Raw code with no setter. Read it through isBigPay(), which treats only "3" as true.
     */
    public String isBigPay;

    public String getActualMoney() {
        return actualMoney;
    }

    public String getActualPayDcoin() {
        return actualPayDcoin;
    }

    public String getExplain() {
        return explain;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getScanMoney() {
        return scanMoney;
    }

    public String getStoreIncome() {
        return storeIncome;
    }

    public String getStoreIncomeDcoin() {
        return storeIncomeDcoin;
    }

    public String getStoreWallet() {
        return storeWallet;
    }

    public String getSubsidyDcion() {
        return subsidyDcion;
    }

    /**
     * TextUtils.equals makes a null field give false rather than throw. Only the exact string "3"
     * is true, so "03", " 3" or "true" give false.
     */
    public boolean isBigPay() {
        return TextUtils.equals("3", isBigPay);
    }

    /**
     * The setters only assign. No value is trimmed or validated, so a null or non-numeric amount
     * passes straight through to whatever reads it.
     */
    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public void setActualPayDcoin(String actualPayDcoin) {
        this.actualPayDcoin = actualPayDcoin;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setScanMoney(String scanMoney) {
        this.scanMoney = scanMoney;
    }

    public void setStoreIncome(String storeIncome) {
        this.storeIncome = storeIncome;
    }

    public void setStoreIncomeDcoin(String storeIncomeDcoin) {
        this.storeIncomeDcoin = storeIncomeDcoin;
    }

    public void setStoreWallet(String storeWallet) {
        this.storeWallet = storeWallet;
    }

    public void setSubsidyDcion(String subsidyDcion) {
        this.subsidyDcion = subsidyDcion;
    }
}
