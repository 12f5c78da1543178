/*
 * Holds a balance, its explanation and a page of balance records, and turns them into a flat list
 * of row descriptors for a sectioned list. Section 0 always has one balance row of type 6000.
 * Section 1 has one row of type 6001 per record, with itemPosition equal to the record index, or a
 * single type-6002 no-record row when there are none. configurationGroup runs this on the result
 * of deepCopy and returns that object with its groups set.
 */
package com.zennerel.client.market.ShoppingEarnGroup.bean;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.utils.base.CloneObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class ShoppingEarnGroupBalanceBean extends BaseBean {

    public String balance;
    public String explain;
    public List<RecordBean> list;
    public String               has_next;
    /**
     * Row descriptors for the list, filled only by configurationGroup. A bean that was only parsed
     * keeps this empty.
     */
    public List<BaseRecyclerItemGroup> groups = new ArrayList<>();

    public static ShoppingEarnGroupBalanceBean configurationGroup(ShoppingEarnGroupBalanceBean bean) {
        ShoppingEarnGroupBalanceBean copyBean = CloneObjectUtil.deepCopy(bean);
        copyBean.groups = configurationGroupForRecord(copyBean);
        return copyBean;
    }

    /**
     * With three records this yields four groups: the balance row, then 6001 rows with
     * itemPosition 0, 1 and 2.
     */
    public static List<BaseRecyclerItemGroup> configurationGroupForRecord(ShoppingEarnGroupBalanceBean bean){
        List<BaseRecyclerItemGroup> groups = new ArrayList<>();
        BaseRecyclerItemGroup topBalanceGroup = new BaseRecyclerItemGroup();
        topBalanceGroup.name = "余额信息";
        topBalanceGroup.groupType = 6000;
        topBalanceGroup.itemPosition = 0;
        topBalanceGroup.section = 0;
        topBalanceGroup.tag  = 1;
        groups.add(topBalanceGroup);
        Boolean haveRecord = false;
        try{
            // A null list throws here and is treated the same as an empty one, giving the single
            // no-record row.
            haveRecord = bean.list.size() > 0;
        }catch (Exception e){haveRecord = false;}
        if(haveRecord){
            for (int i = 0;i < bean.list.size(); i++){
                BaseRecyclerItemGroup itemGroup = new BaseRecyclerItemGroup();
                itemGroup.name = "流水记录";
                itemGroup.groupType = 6001;
                itemGroup.itemPosition = i;
                itemGroup.section = 1;
                itemGroup.tag  = 2;
                groups.add(itemGroup);
            }
        } else {
            BaseRecyclerItemGroup itemGroup = new BaseRecyclerItemGroup();
            itemGroup.name = "无记录";
            itemGroup.groupType = 6002;
            itemGroup.itemPosition = 0;
            itemGroup.section = 1;
            itemGroup.tag  = 2;
            groups.add(itemGroup);
        }
        return groups;
    }

    public List<BaseRecyclerItemGroup> getGroups(){
        return groups;
    }

    public class RecordBean extends BaseBean{
        public String money;
        public String action;
        public String time;
        public String type;

    }
}
