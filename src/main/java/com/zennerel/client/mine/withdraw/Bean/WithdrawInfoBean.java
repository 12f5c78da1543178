/*
 * Holds withdrawal account fields as strings, plus a list of recycler groups that splits the
 * withdrawal screen into sections.
 */
package com.zennerel.client.mine.withdraw.Bean;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.utils.base.CloneObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class WithdrawInfoBean extends BaseBean {
    public List<BaseRecyclerItemGroup> groups = new ArrayList<>();

    public String balance;
    public String withdraw_limit_min;
    public String withdraw_fee;
    public String is_withdraw;
    public String fmt_balance;
    public String msg;

    public List<BaseRecyclerItemGroup> getGroups() {
        return groups;
    }

    /**
     * Builds the fixed two-section layout. The first group has type 6000 in section 0 with tag 1,
     * and the second has type 6002 in section 1 with tag 2. Both start at item position 0. A new
     * list is created on every call.
     */
    public static List<BaseRecyclerItemGroup> configurationGroup(){
        List<BaseRecyclerItemGroup> groups = new ArrayList<>();
        BaseRecyclerItemGroup group = new BaseRecyclerItemGroup();
        group.name = "提现信息";
        group.groupType = 6000;
        group.itemPosition = 0;
        group.section = 0;
        group.tag = 1;
        groups.add(group);

        BaseRecyclerItemGroup group2 = new BaseRecyclerItemGroup();
        group2.name = "提现说明";
        group2.groupType = 6002;
        group2.itemPosition = 0;
        group2.section = 1;
        group2.tag = 2;
        groups.add(group2);
        return groups;
    }

    /**
     * Takes the bean that CloneObjectUtil.deepCopy returns for mdata and replaces its groups with
     * a fresh two-group list from the no-argument overload, so any groups the copy carried are
     * dropped.
     */
    public static WithdrawInfoBean configurationGroup(WithdrawInfoBean mdata){
        WithdrawInfoBean model = CloneObjectUtil.deepCopy(mdata);
        model.groups = configurationGroup();
        return model;
    }
}
