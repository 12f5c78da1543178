/*
 * Holds one page of agency income records: a flag for whether another page follows, and entries
 * that AgencyIncomeRecordAdapter shows one per row.
 */
package com.zennerel.client.mine.agency.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

/**
 * 代理收益记录列表
 */
public class AgencyIncomeRecordBean extends BaseBean {

    public String has_next;
    public List<RecordInfoBean> list;

    public class RecordInfoBean extends BaseBean{
        public String type_name;//类型名称
        public String des;//描述
        public String money;//金额
        public String balance_new;//余额
        /**
         * The adapter treats only "1" as income; any other value, including null, is shown as a
         * deduction.
         */
        public String state;//状态 1收益
        public String add_time;//时间
    }
}
