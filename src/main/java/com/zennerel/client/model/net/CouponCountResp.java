/*
 * Holds three coupon counts as strings, each exposed through a public field and matching
 * accessors.
 */
package com.zennerel.client.model.net;

import com.google.gson.annotations.SerializedName;

public class CouponCountResp {

    public String appCount;//app可使用优惠券数量
    /**
     * Gson fills replaceCount from the JSON key scanCount. The Java name and accessors can be
     * renamed freely, but changing this string changes which value lands here.
     */
    @SerializedName("scanCount")
    public String replaceCount;//代替优惠券数量
    public String shopCount;//门店可使用优惠券数量

    public String getAppCount() {
        return appCount;
    }

    public void setAppCount(String appCount) {
        this.appCount = appCount;
    }

    public String getReplaceCount() {
        return replaceCount;
    }

    public void setReplaceCount(String replaceCount) {
        this.replaceCount = replaceCount;
    }

    public String getShopCount() {
        return shopCount;
    }

    public void setShopCount(String shopCount) {
        this.shopCount = shopCount;
    }
}
