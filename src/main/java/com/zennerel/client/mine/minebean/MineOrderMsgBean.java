/*
 * Carries the counters for the user's order badges, each kept as a String as parsed, alongside the
 * fields inherited from BaseBean.
 */
package com.zennerel.client.mine.minebean;

import com.zennerel.client.base.bean.BaseBean;

public class MineOrderMsgBean extends BaseBean {

    public String msg_num;   // 未读消息数
    public String pay_num;   // 待支付
    public String use_num;   // 可使用
    public String goods_num; // 待评价
    public String refund_num;// 退单
    public String share_num; // 分销实时通知
}
