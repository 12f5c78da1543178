/*
 * Read-only view of ten payment parameters as strings, letting payment code accept any
 * implementing response, such as WallRechargeResp, without knowing its concrete type.
 */
package com.zennerel.client.model.net;

/**
 * 微信支付参数（NoPayOrderResp 等实现，供 WXPayUtils / WXPayHelper 发起支付）
 */
public interface wechatResp {

    String getAppid();

    String getMch_id();

    String getNonce_str();

    String getPrepay_id();

    String getSign();

    String getTimestamp();

    String getTrade_type();

    String getResult_code();

    String getReturn_code();

    String getReturn_msg();
}
