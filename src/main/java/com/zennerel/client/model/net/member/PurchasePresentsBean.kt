/*
 * Gson model for an item given with a purchase: marketPrice maps to fakePrice, shopPrice to price,
 * and all fields stay null when their keys are missing.
 */
package com.zennerel.client.model.net.member

import com.google.gson.annotations.SerializedName

/**
 * 购买送商品
 */
class PurchasePresentsBean {
    var id: String? = null

    @SerializedName("marketPrice")
    var fakePrice: String? = null


    @SerializedName("shopPrice")
    var price: String? = null

    @SerializedName("goodsImg")
    var image: String? = null

    @SerializedName("goodsName")
    var name: String? = null

    var url: String? = null
}
