/*
 * Holds a user's earnings summary and one page of earning records, and turns those records into a
 * flat list of recycler groups for display. configurationGroup deep-copies a bean and fills the
 * copy's groups through configurationGroupForRecord, so the bean passed in keeps its own groups.
 * The fragment swaps in the returned copy after each load.
 */
package com.zennerel.client.mine.beautyWhole.bean;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.utils.base.CloneObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class BeautyWholeBean extends BaseBean {

    public String headerimg;               // 头像
    public String nickname;                // 昵称
    public String mobile;                  // 手机号码
    public String balance;
    public String total_balance;           // 总收益
    /**
     * The fragment reads "0" here as the last page and then stops offering load-more.
     */
    public String has_next;
    public List<RecordBean> list;          // 收益列表


    public class RecordBean extends BaseBean{
        public String money;          // 收益金额
        public String type;
        public String add_time;       // 收益时间
        public String state;
    }

    /**
     * Filled by configurationGroup; a freshly made bean has an empty list here.
     */
    public List<BaseRecyclerItemGroup> groups = new ArrayList<>();

    public static BeautyWholeBean configurationGroup(BeautyWholeBean beautyWholeBean)
    {
        // 数据深拷贝
        BeautyWholeBean newBean = CloneObjectUtil.deepCopy(beautyWholeBean);
        newBean.groups = configurationGroupForRecord(newBean);
        return newBean;
    }

    /**
     * Always starts with one header group (type 6000, section 0, tag 1). It then adds one group
     * per record, with itemPosition set to the record's index, or a single placeholder of type
     * 6002 when there are no records. For a list of 3 records it returns 4 groups.
     */
    public static List<BaseRecyclerItemGroup> configurationGroupForRecord(BeautyWholeBean bean) {
        List<BaseRecyclerItemGroup> groups = new ArrayList<>();

        BaseRecyclerItemGroup group = new BaseRecyclerItemGroup();
        group.name = "美拼信息";
        group.groupType = 6000;
        group.itemPosition = 0;
        group.section = 0;
        group.tag = 1;
        groups.add(group);

        // 默认没有数据
        Boolean loadedSuccess = false;
        try {
            // A null list throws here and the exception is caught, so null and empty lists both
            // get the placeholder.
            loadedSuccess = bean.list.size() > 0;
        }catch (Exception ignored)
        {
        }

        if (loadedSuccess) {
            for (int i = 0; i < bean.list.size(); i++) {

                BaseRecyclerItemGroup tmp = new BaseRecyclerItemGroup();
                tmp.name = "收益记录";
                tmp.groupType = 6001;
                tmp.itemPosition = i;
                tmp.section = 1;
                tmp.tag = 2;
                groups.add(tmp);
            }
        }else {
            BaseRecyclerItemGroup tmp = new BaseRecyclerItemGroup();
            tmp.name = "无记录";
            tmp.groupType = 6002;
            tmp.itemPosition = 0;
            tmp.section = 1;
            tmp.tag = 2;
            groups.add(tmp);
        }
        return groups;
    }


    public List<BaseRecyclerItemGroup> getGroups() {
        return groups;
    }
}
