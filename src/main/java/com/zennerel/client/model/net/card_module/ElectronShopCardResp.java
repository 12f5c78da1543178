/*
 * One page of shop card entries, with help and purchase links read from snake_case JSON keys.
 */
package com.zennerel.client.model.net.card_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.model.net.common_module.CommonEntity;

import java.util.List;

public class ElectronShopCardResp {
    @SerializedName("has_next")
    public String hasNext;
    @SerializedName("help_url")
    public String helpUrl;
    @SerializedName("buy_card_url")
    public String buyECardUrl;  //购买卡连接
    @SerializedName("list")
    public List<CommonEntity> dataList;

    /**
     * True only when has_next is exactly "1"; null or "0" gives false.
     */
    public boolean isNextPage() {
        return TextUtils.equals(hasNext, "1");
    }
}
