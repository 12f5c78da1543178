/*
 * Holds one page of gift orders; the order adapter shows order_no, fmt_status, name,
 * fmt_postage_type, appt_ymd and img of each entry, while has_next stays a string.
 */
package com.zennerel.client.market.fifthGeneration.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

public class FifthGenerationGiftOrderBean extends BaseBean {

    public List<OrderInfoBean> list;
    public String has_next;

    public class OrderInfoBean extends BaseBean {
        public String id;
        public String order_no;
        public String fmt_status;
        public String status;
        public String img;
        public String name;
        public String appt_ymd;
        public String type;
        public String fmt_postage_type;
        public String postage_type;
        public String goods_id;
    }
}
