/*
 * Plain data holder for a page of lucky-money rank entries, each with refund amount, count and raw
 * and formatted status, plus a has-next flag.
 */
package com.zennerel.client.market.ShoppingEarnGroup.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

public class ShoppingEarnGroupLuckyMoneyRankBean extends BaseBean {
    public List<RankInfoBean>    list;
    public String               has_next;


    public class RankInfoBean extends BaseBean{
        public String money_refund;
        public String pipe_num;
        public String status;
        public String fmt_status;

    }
}
