package com.zennerel.client.model.net.coupon;

/**
 * 优惠券使用记录
 */
public class CouponUseResp {

}
