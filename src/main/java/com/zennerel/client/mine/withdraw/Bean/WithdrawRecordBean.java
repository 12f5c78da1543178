/*
 * Maps one page of withdrawal records: the is_apply and has_next flags plus a list of
 * RecordInfoBean entries. Each entry holds amounts, times, status and fmt_status, all as strings.
 */
package com.zennerel.client.mine.withdraw.Bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

public class WithdrawRecordBean extends BaseBean {
    public String is_apply;
    public String has_next;
    public List<RecordInfoBean> list;

    public class RecordInfoBean extends BaseBean{
        public String actual_money;
        public String finshtime;
        public String fmt_status;
        public String apply_money;
        public String apply_time;
        public String id;
        public String status;
    }
}
