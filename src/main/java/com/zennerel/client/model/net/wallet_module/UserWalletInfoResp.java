/*
 * Gson model of the wallet balance response. Each balance stays a String exactly as the server
 * sends it, so callers parse any numbers themselves.
 */
package com.zennerel.client.model.net.wallet_module;

import com.google.gson.annotations.SerializedName;

/**
 * - 我的钱包数量信息
 **/
public class UserWalletInfoResp {
    /**
     * This field has no annotation, so Gson reads the JSON key wallet directly, and renaming the
     * field would change that key.
     */
    public String wallet;                       //可提现
    @SerializedName(value = "mdd_balance")
    public String mddBalance;                   //明点
    @SerializedName(value = "ex_balance")
    public String exBalance;                    //温豆
    @SerializedName(value = "pc_balance")
    public String consumerGoldBalance;          //粉钻
    @SerializedName(value = "consume_price")
    public String consumePrice;                 //云钻
    @SerializedName(value = "plastic_price")
    public String plasticPrice;                 //优惠券
    @SerializedName(value = "card_price")
    public String cardPrice;                    //抵用券
}
