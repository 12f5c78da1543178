/*
 * Holds the upgrade tiers, explanation text and has_inviter flag that PartnerUpgradeAdapter
 * displays; each tier has a title, a start amount and a selection flag that tier clicks set.
 */
package com.zennerel.client.mine.partner.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

// 合伙人升级信息
public class PartnerUpgradeBean extends BaseBean {
    public String                      explain;
    public String                      has_next;
    public String                      has_inviter;

    public List<UpgradeBean>           list;

    public class UpgradeBean extends BaseBean {
        public String       startMoney;
        public String       title;
        public Boolean      isSelected;
    }
}
