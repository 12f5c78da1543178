/*
 * Carries one commission entry as plain public fields with a getter and setter for each. Nothing
 * is parsed or checked, so dates, times and the income total stay strings exactly as set.
 */
package com.zennerel.client.model.net;

public class AgentBenefitResp {
    public String id;

    /**
     * An int, unlike tatoalIncome, so an unset value reads as 0 rather than null.
     */
    public int commission;

    public String proxyDate;

    public String proxyTime;

    /**
     * Kept apart from proxyDate and proxyTime; no code here derives one from the other.
     */
    public String createtime;

    public String beautyName;

    public String beautyCover;

    /**
     * A string, so callers must convert it before any arithmetic with commission.
     */
    public String tatoalIncome;

    public void setId(String id) {
        this.id = id;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public void setProxyDate(String proxyDate) {
        this.proxyDate = proxyDate;
    }

    public void setProxyTime(String proxyTime) {
        this.proxyTime = proxyTime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setBeautyName(String beautyName) {
        this.beautyName = beautyName;
    }

    public void setBeautyCover(String beautyCover) {
        this.beautyCover = beautyCover;
    }

    public void setTatoalIncome(String tatoalIncome) {
        this.tatoalIncome = tatoalIncome;
    }

    public String getId() {
        return id;
    }

    public int getCommission() {
        return commission;
    }

    public String getProxyDate() {
        return proxyDate;
    }

    public String getProxyTime() {
        return proxyTime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getBeautyName() {
        return beautyName;
    }

    public String getBeautyCover() {
        return beautyCover;
    }

    public String getTatoalIncome() {
        return tatoalIncome;
    }
}
