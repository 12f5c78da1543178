package com.zennerel.client.model.net.coupon

import com.google.gson.annotations.SerializedName

/**
 * 功能描述：优惠券列表
 */
class CouponUseBean {
    /**
     * 优惠券名称
     */
    @SerializedName("title")
    var name: String? = null

    /**
     * 优惠券数量
     */
    @SerializedName("total")
    var count: String? = null
}
