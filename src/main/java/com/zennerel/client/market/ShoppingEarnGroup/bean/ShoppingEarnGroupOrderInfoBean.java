/*
 * Plain data holder for the full detail of one order. It covers the order, payment and refund
 * fields, consignee and address, voucher and invite codes with their QR code URLs, the tracking
 * steps in list, the team member avatars in ptu_list and the share card data in share_info. All
 * amounts and statuses stay as strings, and only ptu_num is numeric.
 */
package com.zennerel.client.market.ShoppingEarnGroup.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

public class ShoppingEarnGroupOrderInfoBean extends BaseBean {

    public String                 id;
    public String                 order_prefix;
    public String                 stoid;
    public String                 order_title;
    public String                 order_no;
    public String                 gids;
    public String                 money;
    public String                 freight;
    public String                 pay_way;
    public String                 pay_way_intro;
    public String                 pay_time;
    public String                 logistic_name;
    public String                 order_img;
    public String                 store_name;
    public String                 consignee;
    public String                 consignee_mobile;
    public String                 address;
    public String                 voucher_code;
    /**
     * Starts as an empty string rather than null, so it stays non-null when the response lacks the
     * field.
     */
    public String                 voucher_qr_code_url = "";
    public String                 status;
    public String                 inlist_status;
    public String                 money_refund;
    public String                 money_refund_tip;
    public String                 remark;
    public String                 pay_status;
    public String                 sub_tip;
    public String                 actual_money;
    public String                 fmt_status;
    public String                 status_explain;
    /**
     * Primitive, so it reads 0 when the response lacks it.
     */
    public int                    ptu_num;
    public String invite_code;
    /**
     * Defaults to an empty string for the same reason as voucher_qr_code_url.
     */
    public String                 invite_qr_code_url = "";
    public String                 can_appt;
    public List<ExpressageBean>   list;
    public List<TeamMemberBean>   ptu_list;
    public ShareInfoBean          share_info;

    /**
     * 物流状态
     */
    public class ExpressageBean extends BaseBean{
        public String time;
        public String context;
    }

    /**
     * 拼单分享消息
     */
    public class ShareInfoBean extends BaseBean{
        public String url;
        public String title;
        public String subtitle;
        public String img;
    }

    /**
     * 拼单成员信息
     */
    public class TeamMemberBean extends BaseBean{
        public String headerimg;
    }

}
