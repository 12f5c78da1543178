/*
 * Holds one page of partner team members together with the direct and indirect member counts; each
 * member carries a title, avatar, nickname, mobile, spending amount, date and the hi field, all as
 * strings.
 */
package com.zennerel.client.mine.partner.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

// 合伙人团队
public class PartnerShoppingTeamBean extends BaseBean {
    public String                   direct_num;     // 直属人数
    public String                   indirect_num;   // 间接人数
    public String                   has_next;       // 是否有下一页
    public List<TeamInfoBean>       list;

    public static class TeamInfoBean extends BaseBean {
        public String level_title;          // 头衔
        public String headerimg;            // 头像
        public String nickname;             // 昵称
        public String mobile;               // 手机号
        public String buy_money;            // 消费金额
        public String hi;
        public String ymd;                  // 日期
    }
}
