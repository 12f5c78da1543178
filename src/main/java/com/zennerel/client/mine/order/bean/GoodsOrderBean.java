/*
 * Holds one page of ordinary goods orders as parsed from a response, with last_id marking where
 * the next page starts. The list starts empty rather than null, and every order field, prices and
 * quantity included, is kept as a string.
 */
package com.zennerel.client.mine.order.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsOrderBean extends BaseBean {
    public List<OrderInfoBean> list = new ArrayList<>();
    public String last_id;//分页ID

    public class OrderInfoBean extends BaseBean {
        public String id;//记录id
        public String goods_name;//商品名称
        public String goods_img;//商品图片
        public String sell_web_name;//售卖渠道名称
        public String order_status_des;//订单状态
        public String quantity;//商品数量
        public String pay_price;//商品价格
        public String order_info_url;//订单详情的地址
        public String order_info_append_url="";//订单详情的附加地址
    }


}
