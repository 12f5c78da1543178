package com.zennerel.client.model.net.merchant;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * tips	string		小提示
 * has_next	string		1下一页
 * list	array		获取从哪里开始
 * id	int		优惠设置id
 * rebate	string		折扣
 * target	string		支付对象
 * status	int		状态:0=开启,1=停用
 */
public class OfferListResp {
    @SerializedName("has_next")
    public String hasNext;
    public String tips;
    /**
     * The JSON array list fills offerList.
     */
    @SerializedName("list")
    public List<OfferEntity> offerList;

    /**
     * True only when has_next is exactly "1". Null or "0" ends paging.
     */
    public boolean isNextPage() {
        return TextUtils.equals("1", hasNext);
    }
}
