/*
 * Holds one page of agency application records, with flags for whether a new application is
 * allowed and whether more pages follow.
 */
package com.zennerel.client.mine.agency.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

/**
 * 代理申请记录列表
 */
public class AgencyApplyRecordBean extends BaseBean {

    public String is_apply;//是否可申请
    public String has_next;//是否有下一页
    public List<RecordInfoBean> list;

    /**
     * Inner class, so each record belongs to an outer page; every field, including status, is a
     * string.
     */
    public class RecordInfoBean extends BaseBean{
        public String grade_name;//申请代理名称
        public String apply_time;//申请时间
        public String status_name;//申请状态提示
        public String status;//申请状态
        public String comment;//备注
        public String content;//内容
    }

}
