/*
 * Holds one gift order record as public string fields: order number, consignee contact and
 * address, item name and image, status, payment time, postage type and appt fields, with no logic
 * of its own.
 */
package com.zennerel.client.market.fifthGeneration.bean;

import com.zennerel.client.base.bean.BaseBean;

/**
 * 5G礼包订单信息
 */

public class FifthGenerationGiftOrderInfoBean extends BaseBean {

    public String oid;
    public String order_no;
    public String consignee;
    public String consignee_mobile;
    public String address;
    public String name;
    public String img;
    public String type;
    public String status;
    public String fmt_status;
    public String pay_time;
    public String postage_type;
    public String fmt_postage_type;
    public String appt_num;
    public String appt_ymd;
    public String goods_id;
}
