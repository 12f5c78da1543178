/*
 * Holds a page of coin records with totals and paging fields, and turns the records into a flat
 * list of BaseRecyclerItemGroup entries for a sectioned list. configurationGroup works on a deep
 * copy, so the bean passed in keeps its own groups. getOpItemBean fills opItemBean from the cache
 * the first time it finds it empty.
 */
package com.zennerel.client.mine.coin.bean;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.utils.base.CloneObjectUtil;
import com.zennerel.client.utils.netRequest.BaseCacheBean;

import java.util.ArrayList;
import java.util.List;

public class PlatformCoinMddBean extends BaseBean {

    public String md2_freeze;
    public String card_price;
    public String card_price_total;
    public String card_price_total_explain;
    public String has_next;
    public String last_id;
    public PlatformCoinMddOpItemBean opItemBean;
    public Boolean isUcoin = false;

    public List<RecordBean> list;

    public class RecordBean extends BaseBean {
        @SerializedName("coin_des")
        public String fmt_type;
        @SerializedName("val")
        public String money;
        @SerializedName("dday")
        public String createtime;
    }

    //##############################################################################################
    //#######组合数据代码区#######
    //##############################################################################################
    public List<BaseRecyclerItemGroup> groups = new ArrayList<>();

    public static PlatformCoinMddBean configurationGroup(PlatformCoinMddBean pulldownBean) {
        // The groups are built from and stored on the copy, so the argument's groups list stays as
        // it was.
        PlatformCoinMddBean bean = CloneObjectUtil.deepCopy(pulldownBean);
        List<BaseRecyclerItemGroup> groups = configurationGroupForRecord(bean);
        bean.groups = groups;
        return bean;
    }

    public static List<BaseRecyclerItemGroup> configurationGroupForRecord(PlatformCoinMddBean pulldownBean) {
        final List<BaseRecyclerItemGroup> groups = new ArrayList<>();
        // Section 0 always holds one header entry of type 6000 with tag 1; the rows after it go in
        // section 1 with tag 2.
        int section = 0;
        BaseRecyclerItemGroup info = new BaseRecyclerItemGroup();
        info.name = "总额信息";
        info.groupType = 6000;
        info.itemPosition = 0;
        info.section = section;
        info.tag = 1;
        groups.add(info);
        section++;
        Boolean isRecord = false;
        try {
            // A null bean or a null list throws here and is treated as having no records.
            isRecord = pulldownBean.list.size()>0;
        }
        catch (Exception ignored){ }
        if (isRecord) {
            try {
                // Adds one entry of type 6001 per record, with itemPosition set to the record
                // index; e.g. three records give four groups in all: the header plus positions 0,
                // 1 and 2.
                for (int i = 0; i < pulldownBean.list.size(); i++) {
                    BaseRecyclerItemGroup record = new BaseRecyclerItemGroup();
                    record.name = "收益记录";
                    record.groupType = 6001;
                    record.itemPosition = i;
                    record.section = section;
                    record.tag = 2;
                    groups.add(record);
                }
            }
            catch (Exception ignored ){ }
        }
        else {
            // Without records, section 1 holds a single entry of type 6002, so the result always
            // has at least two groups.
            BaseRecyclerItemGroup record = new BaseRecyclerItemGroup();
            record.name = "无记录";
            record.groupType = 6002;
            record.itemPosition = 0;
            record.section = section;
            record.tag = 2;
            groups.add(record);
        }
        return groups;
    }

    public List<BaseRecyclerItemGroup> getGroups() {
        return groups;
    }

    public PlatformCoinMddOpItemBean getOpItemBean() {
        try {
            // The cached bean is kept in the field, so the cache is read only until a non-null
            // value is found; the result can still be null.
            if (opItemBean == null) {
                opItemBean = BaseCacheBean.getCacheDataBean(PlatformCoinMddOpItemBean.class);
            }
        }
        catch (Exception ignored) { }
        return opItemBean;
    }

    public void setOpItemBean(PlatformCoinMddOpItemBean opItemBean) {
        this.opItemBean = opItemBean;
    }
}
