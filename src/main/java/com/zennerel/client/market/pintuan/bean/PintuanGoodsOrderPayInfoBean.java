/*
 * Holds the order record returned for a group-buy purchase: order ids and numbers, activity id,
 * quantity, amounts and type. All of these are kept as strings, so any numeric use needs parsing.
 */
package com.zennerel.client.market.pintuan.bean;

import com.zennerel.client.base.bean.BaseBean;

public class PintuanGoodsOrderPayInfoBean  extends BaseBean
{

    /**
     * 订单id
     */
    public String id;

    /**
     * 订单号
     */
    public String orderno;

    /**
     * 活动id
     */
    public String activeid;

    /**
     * 数量
     */
    public String nums;


    /**
     * 总金额
     */
    public String total;

    /**
     * 售价
     */
    public String prices;


    public String uid;


    /**
     * 拼团类型
     */
    public String types;

    public String orderid;


}
