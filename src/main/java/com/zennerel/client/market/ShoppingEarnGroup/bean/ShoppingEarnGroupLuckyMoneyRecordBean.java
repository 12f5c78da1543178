/*
 * Plain data holder for a lucky-money record page: redpack totals, whether more can be obtained,
 * per-record amount and time, and a has-next flag.
 */
package com.zennerel.client.market.ShoppingEarnGroup.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

public class ShoppingEarnGroupLuckyMoneyRecordBean extends BaseBean {
    public String             balance_total_redpack;
    public String             redpack_money;
    public List<RecordBean> list;
    public       String             has_next;
    public       String             can_obtain;

    public class RecordBean extends BaseBean{
        public String money;
        public String time;
    }

}
