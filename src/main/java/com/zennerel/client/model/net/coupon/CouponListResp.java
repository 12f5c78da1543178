package com.zennerel.client.model.net.coupon;

/**
 * 优惠券入口列表
 */
public class CouponListResp {

}
