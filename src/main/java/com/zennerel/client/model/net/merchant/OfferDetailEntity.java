/*
 * Detail of one offer setting held in public fields. gifts is read from the gift key as a list,
 * and isOpenOffer() is true only when status is exactly "0".
 */
package com.zennerel.client.model.net.merchant;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferDetailEntity {
    /**
     * gift : 送优惠券
     * id : 132
     * rebate : 返现折扣
     * status : 状态:0=开启,1=停用
     * target : 对象:1=全部,2=跟我绑定的会员
     */
    @SerializedName("gift")
    public List<String> gifts;
    public String id;
    public String rebate;
    public String status;
    public String target;

    public boolean isOpenOffer() {
        return TextUtils.equals("0", status);
    }
}
