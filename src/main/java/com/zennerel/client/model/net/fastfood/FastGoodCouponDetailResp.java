package com.zennerel.client.model.net.fastfood;

/**
 * Description : 快采小店优惠券详情响应
 */
public class FastGoodCouponDetailResp {

    /**
     * No SerializedName annotations are used, so the JSON keys must match these field names
     * exactly, including the mixed case of userQRcode. overTime stays an unparsed String.
     */
    public String userQRcode;/* 是 *string 用户的二维码*/
    public String identification;/* 是 *char(32) 当前订单的标识*/
    public String explainUrl;/* 是 *string 使用说明*/
    public String operation;/* 是 *char(32) 商家订单标识*/
    public String overTime;/* 是 *string 失效时间，失效时间前7天，每天一个模板消息*/
    public String couponTitle;/* 是 *string 劵的名称*/

    public String getCouponTitle() {
        return couponTitle;
    }

    public String getExplainUrl() {
        return explainUrl;
    }

    public String getIdentification() {
        return identification;
    }

    public String getOperation() {
        return operation;
    }

    public String getOverTime() {
        return overTime;
    }

    public String getUserQRcode() {
        return userQRcode;
    }

}
