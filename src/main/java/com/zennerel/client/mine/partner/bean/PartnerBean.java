/*
 * Turns a page of partner balance records into the group list that a sectioned recycler view
 * reads: two headers, a footer, one item per record, and an empty marker when there are no
 * records. configurationGroup returns a fresh deep copy with its groups filled.
 * addConfigurationGroup appends a later page to this instance and rebuilds the groups from the
 * merged list.
 */
package com.zennerel.client.mine.partner.bean;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.utils.base.CloneObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class PartnerBean extends BaseBean {
    public String has_next;
    public String nickname;
    public String mobile;
    public String headerimg;
    public String balance;
    public String total_balance;
    public String level_title;
    public String buy_partner_url;
    public String      can_buy; // 是否可购买合伙人

    public List<RecordBean>      list;
    public List<BaseRecyclerItemGroup> groups      = new ArrayList<>();

    public static PartnerBean configurationGroup(PartnerBean bean) {
        // Working on a copy leaves the caller's bean unchanged; only the returned bean gets
        // groups.
        PartnerBean partnerBean = CloneObjectUtil.deepCopy(bean);

        partnerBean.groups      = configurationGroupForRecord(partnerBean.list);
        return partnerBean;
    }

    /**
     * Group order is fixed: a header in section 0 with tag 1, a header and a footer in section 1
     * with tag 2, then the items in section 2 with tag 3 and itemPosition set to the record index,
     * then the empty view in section 3 with tag 4. For 2 records that gives 5 groups, and for none
     * or a null list it gives 4.
     */
    public static List<BaseRecyclerItemGroup> configurationGroupForRecord(List<RecordBean> list) {
        List<BaseRecyclerItemGroup> recordInfos = new ArrayList<>();

        BaseRecyclerItemGroup youlikeFigureHeader = new BaseRecyclerItemGroup();
        youlikeFigureHeader.name = "合伙人头部";
        youlikeFigureHeader.groupEnum = BaseRecyclerItemGroup.GroupEnum.HEADERVIEW;
        youlikeFigureHeader.itemPosition = 0;
        youlikeFigureHeader.section = 0;
        youlikeFigureHeader.tag = 1;
        recordInfos.add(youlikeFigureHeader);

        BaseRecyclerItemGroup recommondBack = new BaseRecyclerItemGroup();
        recommondBack.name = "金币头部";
        recommondBack.groupEnum = BaseRecyclerItemGroup.GroupEnum.HEADERVIEW;
        recommondBack.itemPosition = 0;
        recommondBack.section = 1;
        recommondBack.tag = 2;
        recordInfos.add(recommondBack);

        BaseRecyclerItemGroup recommondFoot = new BaseRecyclerItemGroup();
        recommondFoot.name = "金币尾部";
        recommondFoot.groupEnum = BaseRecyclerItemGroup.GroupEnum.FOOTERVIEW;
        recommondFoot.itemPosition = 0;
        recommondFoot.section = 1;
        recommondFoot.tag = 2;
        recordInfos.add(recommondFoot);

        int listSize = 0;
        try {
            listSize = list.size();
        } catch (Exception e) { }

        for (int i = 0; i < listSize; i++) {
            BaseRecyclerItemGroup value = new BaseRecyclerItemGroup();
            value.name = "金币Item";
            value.groupEnum = BaseRecyclerItemGroup.GroupEnum.ITEMVIEW;
            value.itemPosition = i;
            value.section = 2;
            value.tag = 3;
            recordInfos.add(value);
        }

        if (listSize <= 0) {
            BaseRecyclerItemGroup some = new BaseRecyclerItemGroup();
            some.name = "空数据";
            some.groupEnum = BaseRecyclerItemGroup.GroupEnum.EMPTYVIEW;
            some.itemPosition = 0;
            some.section = 3;
            some.tag = 4;
            recordInfos.add(some);
        }

        return recordInfos;
    }

    public void addConfigurationGroup(PartnerBean bean) {
        PartnerBean partnerBean = CloneObjectUtil.deepCopy(bean);
        // this.list and the incoming list must both be non-null, or addAll throws
        // NullPointerException.
        list.addAll(partnerBean.list);

        // Groups are rebuilt over the whole merged list, so item positions run from 0 to the total
        // minus 1.
        groups      = configurationGroupForRecord(list);
    }

    public List<BaseRecyclerItemGroup> getGroups() {
        return groups;
    }

    ///////////////////////// 成员类
    public class RecordBean extends BaseBean {
        public String type;
        public String money;
        public String add_time;
        public String state;
    }
}
