/*
 * Holds one page of fan records, each a FansInfoBean of string fields, plus has_next, which is
 * kept as a string rather than a boolean.
 */
package com.zennerel.client.market.fifthGeneration.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

public class FifthGenFansVarietyBean extends BaseBean {

    public List<FansInfoBean> list;
    public String has_next;

    public class FansInfoBean extends BaseBean {
        public String add_time;
        public String headerimg;
        public String level_title;
        public String mobile;
        public String nickname;
        public String uid;
        public String ulevel;
    }
}
