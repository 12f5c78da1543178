/*
 * Carries the figures of one coin-center view as thirteen strings: points, balance, running
 * totals, a return ratio, income values, card prices and an explanation. Each value has a public
 * field and a getter/setter pair over that same field. toString prints all thirteen in declaration
 * order. Numbers stay text, so any sum or comparison needs parsing by the caller, and an unset
 * field is null.
 */
package com.zennerel.client.model.net;

public class DeecoinCenterBean {

    public String integral;//积分
    /**
     * The capital D is kept as is, and getDcoin and setDcoin refer to it.
     */
    public String Dcoin;//德币
    public String addUpDcoin;//德币累计
    public String todayDcoin;//今日德币
    public String backRatio;//返现比例
    public String makeDcoin;//可兑换德币
    /**
     * consumeDcoin, addUpDcoin and Dcoin are separate values. Nothing here derives a balance from
     * the others, so each shows only what was stored.
     */
    public String consumeDcoin;//消费德币
    public String currency;//货币收入
    public String currencyIncome;//货币剩余收入
    /**
     * cardPrice, backCardPrice and totalCardPrice are independent strings. No code here computes
     * one from another, so whoever sets them must keep them consistent.
     */
    public String cardPrice;//会员卡价格
    public String backCardPrice;//会员卡返现金额
    public String totalCardPrice;//会员卡累计充值
    public String explain;//德币中心说明

    /**
     * Wraps each value in single quotes and prints null for unset fields, for example
     * integral='10'. Since no field is omitted, the output shows the whole state for logging.
     */
    @Override
    public String toString() {
        return "DeecoinCenterBean{" +
                "integral='" + integral + '\'' +
                ", Dcoin='" + Dcoin + '\'' +
                ", addUpDcoin='" + addUpDcoin + '\'' +
                ", todayDcoin='" + todayDcoin + '\'' +
                ", backRatio='" + backRatio + '\'' +
                ", makeDcoin='" + makeDcoin + '\'' +
                ", consumeDcoin='" + consumeDcoin + '\'' +
                ", currency='" + currency + '\'' +
                ", currencyIncome='" + currencyIncome + '\'' +
                ", cardPrice='" + cardPrice + '\'' +
                ", backCardPrice='" + backCardPrice + '\'' +
                ", totalCardPrice='" + totalCardPrice + '\'' +
                ", explain='" + explain + '\'' +
                '}';
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getDcoin() {
        return Dcoin;
    }

    public void setDcoin(String Dcoin) {
        this.Dcoin = Dcoin;
    }

    public String getAddUpDcoin() {
        return addUpDcoin;
    }

    public void setAddUpDcoin(String addUpDcoin) {
        this.addUpDcoin = addUpDcoin;
    }

    public String getTodayDcoin() {
        return todayDcoin;
    }

    public void setTodayDcoin(String todayDcoin) {
        this.todayDcoin = todayDcoin;
    }

    public String getBackRatio() {
        return backRatio;
    }

    public void setBackRatio(String backRatio) {
        this.backRatio = backRatio;
    }

    public String getMakeDcoin() {
        return makeDcoin;
    }

    public void setMakeDcoin(String makeDcoin) {
        this.makeDcoin = makeDcoin;
    }

    public String getConsumeDcoin() {
        return consumeDcoin;
    }

    public void setConsumeDcoin(String consumeDcoin) {
        this.consumeDcoin = consumeDcoin;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencyIncome() {
        return currencyIncome;
    }

    public void setCurrencyIncome(String currencyIncome) {
        this.currencyIncome = currencyIncome;
    }

    public String getCardPrice() {
        return cardPrice;
    }

    public void setCardPrice(String cardPrice) {
        this.cardPrice = cardPrice;
    }

    public String getBackCardPrice() {
        return backCardPrice;
    }

    public void setBackCardPrice(String backCardPrice) {
        this.backCardPrice = backCardPrice;
    }

    public String getTotalCardPrice() {
        return totalCardPrice;
    }

    public void setTotalCardPrice(String totalCardPrice) {
        this.totalCardPrice = totalCardPrice;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
