/*
 * Carries what a QR-code pay-info response returns: merchant id, name and picture, the amount,
 * user id, explanatory text, expiry and a list of DiscountInfo offers, all public fields filled by
 * JSON parsing and exposed through plain getters.
 */
package com.zennerel.client.model.net.scan_module;

import java.util.List;

public class UserScanQRCodePayInfoResp {

    public String identification;
    public String money;
    public String merId;
    public String merName;
    public String merPic;
    public String userId;
    public String explain;
    /**
     * Stays null when the response omits the list; getDiscountList hands back this same reference.
     */
    public List<DiscountInfo> discountList;
    public String orderExpireTime;

    public String getIdentification() {
        return identification;
    }

    public String getMoney() {
        return money;
    }

    public String getMerId() {
        return merId;
    }

    public String getMerName() {
        return merName;
    }

    public String getMerPic() {
        return merPic;
    }

    public String getUserId() {
        return userId;
    }

    public String getExplain() {
        return explain;
    }

    public List<DiscountInfo> getDiscountList() {
        return discountList;
    }

    public String getOrderExpireTime() {
        return orderExpireTime;
    }
}
