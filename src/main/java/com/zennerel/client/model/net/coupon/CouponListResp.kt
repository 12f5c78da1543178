/*
 * Wraps the coupon entries; list stays null when the response omits it.
 */
package com.zennerel.client.model.net.coupon

class CouponListResp {
    var list: List<CouponListBean>? = null
}
