/*
 * Holds one order-income row decoded from JSON. Each field has a plain getter and setter that do
 * no checks or conversion.
 */
package com.zennerel.client.model.net.proxy;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * 订单收益数据模型
 */
public class ShopIncomeListResp {
    public String id;
    /**
     * Read from the lowercase key createtime, while the getter and setter use the camel-case name.
     */
    @SerializedName("createtime")
    public String createTime;
    public String beautyName;
    public String beautyCover;
    /**
     * The only numeric field here; BigDecimal keeps the commission's decimal digits exact, while
     * the other amounts stay strings.
     */
    public BigDecimal commission;
    /**
     * proxyTime and proxyDate are separate strings, and neither is derived from the other.
     */
    public String proxyTime;
    public String proxyDate;
    /**
     * Spelled tatoalIncome with no SerializedName annotation, so the JSON key must use that same
     * spelling for the value to be filled.
     */
    public String tatoalIncome;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBeautyName() {
        return beautyName;
    }

    public void setBeautyName(String beautyName) {
        this.beautyName = beautyName;
    }

    public String getBeautyCover() {
        return beautyCover;
    }

    public void setBeautyCover(String beautyCover) {
        this.beautyCover = beautyCover;
    }

    public BigDecimal getCommission() {
        return commission;
    }

    public void setCommission(BigDecimal commission) {
        this.commission = commission;
    }

    public String getProxyTime() {
        return proxyTime;
    }

    public void setProxyTime(String proxyTime) {
        this.proxyTime = proxyTime;
    }

    public String getTatoalIncome() {
        return tatoalIncome;
    }

    public void setTatoalIncome(String tatoalIncome) {
        this.tatoalIncome = tatoalIncome;
    }

    public String getProxyDate() {
        return proxyDate;
    }

    public void setProxyDate(String proxyDate) {
        this.proxyDate = proxyDate;
    }
}
