/*
 * Order confirmation data: the goods to buy, a total price with its explanation texts, the
 * delivery AddressEntity, and a has_pay flag that hasCanPay() reads.
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.model.AddressEntity;

import java.util.List;

public class NewRetailConfirmOrderResp {
    @SerializedName("goods")
    public List<NewRetailGoodsInfo> goodsList;
    @SerializedName("total_price")
    public String totalPrice;
    @SerializedName("has_pay")
    public String hasPay;
    @SerializedName("total_price_explain")
    public String totalPriceExplain;
    public String explain;
    public AddressEntity address;

    //可以支付
    public boolean hasCanPay(){
        // True only for exactly "0". Null, "1" or any other value returns false.
        return TextUtils.equals(hasPay,"0");
    }
}
