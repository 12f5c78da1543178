/*
 * Plain holder for benefit figures. agentPrice, canExtract and totalIncome are strings, while
 * beautyPrice and friendPrice are ints, so code that sums them must parse the strings first.
 * createtime and postalDate are also kept as strings, and every field has a matching getter and
 * setter.
 */
package com.zennerel.client.model.net;

public class MyAgentBenefit {
    public String agentPrice;
    /**
     * Unlike the string amounts, this int defaults to 0 when never set, so a zero value and a
     * missing value look the same.
     */
    public int beautyPrice;
    public String canExtract;
    public String createtime;
    public int friendPrice;
    public String postalDate;
    public String totalIncome;

    public String getAgentPrice() {
        return agentPrice;
    }

    public int getBeautyPrice() {
        return beautyPrice;
    }

    public String getCanExtract() {
        return canExtract;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getFriendPrice() {
        return friendPrice;
    }

    public String getPostalDate() {
        return postalDate;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setAgentPrice(String agentPrice) {
        this.agentPrice = agentPrice;
    }

    public void setBeautyPrice(int beautyPrice) {
        this.beautyPrice = beautyPrice;
    }

    public void setCanExtract(String canExtract) {
        this.canExtract = canExtract;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setFriendPrice(int friendPrice) {
        this.friendPrice = friendPrice;
    }

    public void setPostalDate(String postalDate) {
        this.postalDate = postalDate;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }
}
