/*
 * Profile record with fourteen public fields, each paired with a getter and setter and no further
 * logic. Levels, types and dates are stored as raw strings, so any comparison or date handling
 * happens in the code that reads them.
 */
package com.zennerel.client.model.net;

public class MyAgentResp {
    /**
     * consumeMoney is a string while totalIncome below is an int, so the two money values need
     * different handling when they are combined or formatted.
     */
    public String consumeMoney;
    public String createtime;
    public String headerimg;
    public String icon;
    public String memberDate;
    public String memberTime;
    /**
     * Kept as a string, so leading zeros and symbols in the number are preserved.
     */
    public String mobile;
    public String nickname;
    public String proxyLevel;
    /**
     * Reads 0 both when the income is zero and when the field was never set.
     */
    public int totalIncome;
    public String typeName;
    public String userId;
    /**
     * userLevel, userType and proxyLevel are string codes that this class never checks or
     * converts.
     */
    public String userLevel;
    public String userType;


    public String getConsumeMoney() {
        return consumeMoney;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getHeaderimg() {
        return headerimg;
    }

    public String getIcon() {
        return icon;
    }

    public String getMemberDate() {
        return memberDate;
    }

    public String getMemberTime() {
        return memberTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProxyLevel() {
        return proxyLevel;
    }

    /**
     * Returns the primitive, so unlike the string getters there is no null case to check.
     */
    public int getTotalIncome() {
        return totalIncome;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getUserType() {
        return userType;
    }

    public void setConsumeMoney(String consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setHeaderimg(String headerimg) {
        this.headerimg = headerimg;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMemberDate(String memberDate) {
        this.memberDate = memberDate;
    }

    public void setMemberTime(String memberTime) {
        this.memberTime = memberTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProxyLevel(String proxyLevel) {
        this.proxyLevel = proxyLevel;
    }

    public void setTotalIncome(int totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
