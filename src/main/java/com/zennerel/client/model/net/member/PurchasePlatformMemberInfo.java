/*
 * Holds the data for upgrading to a platform membership. Snake_case keys such as expire_time,
 * buy_status and referrer_number are mapped to descriptive field names.
 */
package com.zennerel.client.model.net.member;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Description 获取升级平台会员基础信息
 */
public class PurchasePlatformMemberInfo {

    /**
     * id : 75
     * title : 升级平台会员
     * price : 2000.00
     * expire_time : 1年
     * buy_status : 1
     * is_change : 1
     * member_level_title : 推广员
     */

    public String id;
    public String title;
    public String price;
    @SerializedName("expire_time")
    public String validityPeriod;
    public String img;
    @SerializedName("buy_status")
    public String purchaseStatus; //1是支持购买 2是不支持购买
    @SerializedName("is_change")
    public String isChange;//1是可以修改 2是不可以修改
    @SerializedName("referrer_number")
    public String referrerPhoneNumber;
    @SerializedName("member_level_title")
    public String memberLevelTitle;
    @SerializedName("agreement_url")
    public String agreementUrl;

    /**
     * Returns true only when is_change is exactly "1", the value the field comment marks as
     * editable. "2", an empty value or a missing key gives false.
     */
    public boolean isUpdateMobile() {
        return TextUtils.equals(isChange, "1");
    }

}
