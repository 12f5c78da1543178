/*
 * Holds coupon usage entries; outside code can read list but not assign it.
 */
package com.zennerel.client.model.net.coupon

class CouponUseResp {
    var list: List<CouponUseBean>? = null
        private set
}
