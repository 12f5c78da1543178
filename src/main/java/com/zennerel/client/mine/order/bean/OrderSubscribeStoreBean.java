/*
 * Holds one page of store booking orders, with has_next as a string paging flag. list has no
 * initial value, so it stays null unless the parsed data sets it. Each StoreInfoBean carries the
 * store, booking date, time slot and order state as strings.
 */
package com.zennerel.client.mine.order.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

public class OrderSubscribeStoreBean extends BaseBean {
    public String has_next;
    public List<StoreInfoBean> list;

    public class StoreInfoBean extends BaseBean {
        public String stoid;//门店id
        public String store_name;//门店名称
        public String store_img;//门店图片
        public String code;//门店码
        public String type;//门店订单类型
        public String type_name;//门店订单类型名称
        public String state;//订单状态
        public String state_name;//订单状态名称
        public String appt_ymd;//预约日期
        public String use_time;// 预约时间段
        public String store_address;//门店地址
    }

}
