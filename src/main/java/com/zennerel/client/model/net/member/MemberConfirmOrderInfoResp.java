/*
 * Order confirmation data whose three methods turn flag fields into booleans.
 */
package com.zennerel.client.model.net.member;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class MemberConfirmOrderInfoResp {

    public String genre;
    public String price;
    /**
     * BigDecimal keeps coupon amounts exact, so 0.1 plus 0.2 sums to exactly 0.3.
     */
    public BigDecimal couponMoney;
    @SerializedName("nickname")
    public String nickName;
    public String serviceName;
    public String serviceId;
    public String serviceCover;

    public String inviteName;
    public String inviteMobile;

    public String isBook;

    public int isPreferential;

    public int isMemberSwitch;

    /**
     * 判断是否是自定义订单
     *
     * @return true： 自定义
     */
    public boolean isBook() {
        // Only the string "1" passes both checks; null, an empty string or "0" give false.
        return !TextUtils.isEmpty(isBook) && TextUtils.equals(isBook, "1");
    }

    /**
     * An int that defaults to 0 when absent, so only an explicit 2 shows coupon info.
     */
    public boolean isShowCouponInfo() {
        return isPreferential == 2;
    }

    /**
     * 判断是否显示会员等级折扣信息
     */
    public boolean showCouponByMember() {
        return isMemberSwitch == 2;
    }
}
