/*
 * Result after payment: the order id and order number, the goods, and the o_type code that
 * isCanBuy() reads.
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewRetailPaySuccessGoodsResp {
    @SerializedName("oid")
    public String orderId;
    @SerializedName("order_no")
    public String orderNumber;
    @SerializedName("goods")
    public List<NewRetailGoodsInfo> goodsList;
    @SerializedName("o_type")
    public String goodsManageType;

    //是否可以购买
    public boolean isCanBuy() {
        // Only "0" yields true. Null or any other code yields false.
        return TextUtils.equals(goodsManageType, "0");
    }

}
