/*
 * Response model for the share-earnings screen: the user's earnings summary plus one page of share
 * entries. Each entry carries its own list of team members with price, status and time. has_next
 * is kept as a string, and the fragment reads "0" as the last page.
 */
package com.zennerel.client.mine.beautyWhole.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

public class BeautyWholeShareBean extends BaseBean {

    public String balance;
    public String headerimg;
    public String has_next;
    public String mobile;
    public String nickname;
    public String total_balance;         // 总收益
    public List<ShareInfoBean> list;

    public class ShareInfoBean extends BaseBean {

        public String tid;
        public String m_type;
        public List<ShareTeamInfo> team;
    }

    public class ShareTeamInfo extends BaseBean
    {
        public String nickname;                 // 昵称
        public String img;                      // 头像
        public String price;                   // 价格
        public String status;
        public String name;
        public String tid;
        public String add_time;
    }

}
