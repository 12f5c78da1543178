/*
 * Holds earnings totals and one page of records, and builds the row groups a sectioned list uses
 * to show them. configurationGroup works on the object returned by CloneObjectUtil.deepCopy and
 * stores on it the groups from configurationGroupForRecord. Those groups are a totals header in
 * section 0, then record rows or a single empty-state row in section 1.
 */
package com.zennerel.client.market.fifthGeneration.bean;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.utils.base.CloneObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class FifthGenMineEarnBean extends BaseBean {

    public String balance_today;
    public String balance_total;
    public String balance;
    public List<RecordBean> list;
    public String has_next;

    public class RecordBean extends BaseBean {
        public String money;
        public String add_time;
        public String fmt_type;
        public String type;
        public String balance_new;
    }


    public List<BaseRecyclerItemGroup> groups = new ArrayList<BaseRecyclerItemGroup>();

    public static FifthGenMineEarnBean configurationGroup(FifthGenMineEarnBean earnBean) {
        //深度copy
        FifthGenMineEarnBean earnInfoBeanClone = CloneObjectUtil.deepCopy(earnBean);
        earnInfoBeanClone.groups = configurationGroupForRecord(earnInfoBeanClone);

        return earnInfoBeanClone;
    }

    public static List<BaseRecyclerItemGroup> configurationGroupForRecord(FifthGenMineEarnBean earnBean) {
        List<BaseRecyclerItemGroup> groups = new ArrayList<BaseRecyclerItemGroup>();

        int section = 0;
        {
            BaseRecyclerItemGroup group = new BaseRecyclerItemGroup();
            int groupIndex = groups.size();
            group.name = "总额信息";
            group.groupType = 6000;
            group.itemPosition = 0;
            group.section = section;
            group.tag = groupIndex + 1;
            groups.add(group);
        }

        section = 1;
        int recordSize = 0;
        try {
            // A null bean or list throws here and counts as zero records.
            recordSize = earnBean.list.size();

        } catch (Exception e) {
            recordSize = 0;
        }


        Boolean isNormal = recordSize > 0 ? true : false;
        if (isNormal) {
            // One group per record, with itemPosition pointing into the list and tag 2; for 3
            // records the result is the header plus groups at positions 0, 1 and 2, four in all.
            for (int position = 0; position < earnBean.list.size(); position++) {
                BaseRecyclerItemGroup group = new BaseRecyclerItemGroup();
                group.name = "收益记录";
                group.groupType = 6001;
                group.itemPosition = position;
                group.section = section;
                group.tag = 2;
                groups.add(group);
            }
        } else {
            BaseRecyclerItemGroup group = new BaseRecyclerItemGroup();
            int groupIndex = groups.size();
            group.name = "无记录";
            group.groupType = 6002;
            group.itemPosition = 0;
            group.section = section;
            // groupIndex is 1 here, since only the header precedes it, so this tag is 2, matching
            // the record groups; the result then has exactly two groups.
            group.tag = groupIndex + 1;
            groups.add(group);
        }

        return groups;
    }

    public List<BaseRecyclerItemGroup> getGroups() {
        return groups;
    }
}
