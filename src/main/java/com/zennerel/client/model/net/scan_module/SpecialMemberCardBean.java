/*
 * One special member card row: current money, merchant icon, id and name, renamed from the money,
 * merPic, merId and merName keys, with getters and setters.
 */
package com.zennerel.client.model.net.scan_module;

import com.google.gson.annotations.SerializedName;

public class SpecialMemberCardBean {


    /**
     * money : 100.00
     * merId : 1
     */

    @SerializedName("money")
    public String currentMoney;
    @SerializedName("merPic")
    public String iconUrl;
    @SerializedName("merId")
    public String merchantId;
    @SerializedName("merName")
    public String merchantName;

    public String getCurrentMoney() {
        return currentMoney;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setCurrentMoney(String currentMoney) {
        this.currentMoney = currentMoney;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
