/*
 * Six string fields, appid through sign, on top of whatever BaseBean defines.
 */
package com.zennerel.client.payment.bean;

import com.zennerel.client.base.bean.BaseBean;

/**
 * 收银台微信支付下单应答(预支付信息)
 */
public class PaymentCenterWXpayOrderBean extends BaseBean {

    public String appid;
    public String partnerid; //商户号
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
}
