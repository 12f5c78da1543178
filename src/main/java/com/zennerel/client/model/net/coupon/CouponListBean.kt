/*
 * Gson-mapped coupon list entry; each property reads a JSON key with a different name, set by
 * @SerializedName, and all default to null.
 */
package com.zennerel.client.model.net.coupon

import com.google.gson.annotations.SerializedName

/**
 * 功能描述：优惠券列表
 */
class CouponListBean {
    @SerializedName("title")
    var name: String? = null

    /**
     * 描述
     */
    @SerializedName("description")
    var state: String? = null

    /**
     * 优惠券数量
     */
    @SerializedName("total")
    var count: String? = null

    /**
     * 优惠券类型
     */
    @SerializedName("voucherType")
    var type: String? = null
}
