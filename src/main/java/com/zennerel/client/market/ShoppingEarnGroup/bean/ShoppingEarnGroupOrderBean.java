/*
 * Plain data holder for a page of order summaries plus a has-next flag. Every amount and status in
 * an entry is kept as a string, as received.
 */
package com.zennerel.client.market.ShoppingEarnGroup.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

public class ShoppingEarnGroupOrderBean extends BaseBean {

    public String has_next;
    public List<OrderInfoBean> list;

    /**
     * 列表
     */
    public class OrderInfoBean extends BaseBean{
        public String id;
        public String order_title;
        public String order_no;
        public String storeName;
        public String order_img;
        public String money;
        public String actual_money;
        public String freight;
        public String status;
        public String fmt_status;
        public String service_type;
        public String isdelete;
    }
}
