/*
 * One downline user row whose field names differ from the JSON keys: headerimg, nickname, money
 * and totalMoney bind to iconUrl, name, remainCount and chargeCount.
 */
package com.zennerel.client.model.net.scan_module;

import com.google.gson.annotations.SerializedName;

/**
 * 我的下线用户
 * */
public class MyDownlineCustomerBean {
    @SerializedName("headerimg")
    public String iconUrl;//点赞头像
    @SerializedName("nickname")
    public String name;//点赞者昵称
    /**
     * Both counts arrive as strings, so a caller must parse them before any arithmetic.
     */
    @SerializedName("money")
    public String remainCount;//剩余点赞次数
    @SerializedName("totalMoney")
    public String chargeCount;//总充值次数

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getRemainCount() {
        return remainCount;
    }

    public String getChargeCount() {
        return chargeCount;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemainCount(String remainCount) {
        this.remainCount = remainCount;
    }

    public void setChargeCount(String chargeCount) {
        this.chargeCount = chargeCount;
    }
}
