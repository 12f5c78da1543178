/*
 * Carries the result of a successful recharge: an int integral with its message, discount entries
 * read from the key discount, and a ShopGift.
 */
package com.zennerel.client.model.net.recharge_module;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.model.net.scan_module.GiveResp;

import java.util.List;

/**
 * 充值成功（响应）
 */
public class RechargeSuccessResp {

    public int integral;
    public String integralMsg;


    @SerializedName("discount")
    public List<GiveResp> discountList;

    public ShopGift shopGift;

    /**
     * Exposes title and url through getters only, so they are set by decoding or direct
     * assignment.
     */
    public class ShopGift{
        public String title;
        public String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

}
