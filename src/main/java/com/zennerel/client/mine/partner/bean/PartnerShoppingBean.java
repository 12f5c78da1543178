/*
 * Holds one page of partner shopping records, each with buyer details, order title, time and
 * amount, as strings; has_next tells whether another page follows.
 */
package com.zennerel.client.mine.partner.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

// 合伙人购物
public class PartnerShoppingBean extends BaseBean {
    public String                   has_next;       // 是否有下一页
    public List<ShoppingInfoBean>   list;

    public static class ShoppingInfoBean extends BaseBean {
        public String type;
        public String headerimg;            // 头像
        public String nickname;             // 昵称
        public String mobile;               // 手机号
        public String time;                 // 时间
        public String order_title;          // 订单标题
        public String money;                // 金额
    }
}
