/*
 * Describes the agency home screen's data and builds its fixed section layout. configurationGroup
 * deep-copies a bean and attaches the list built by configurationGroupForAgency, which lays out a
 * header in section 0 and a header and footer in section 1. Section 2 holds the menu items, two of
 * them shown only when the is_apply or is_agent flag is "1". Section 3 holds the withdrawal item.
 * Each group's tag identifies the kind of row, and itemPosition gives its order within the
 * section.
 */
package com.zennerel.client.mine.agency.bean;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.utils.base.CloneObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class AgencyBean extends BaseBean {

    /**
     * Starts empty; configurationGroup fills it on the copy it returns.
     */
    public List<BaseRecyclerItemGroup> groups = new ArrayList<>();
    public String explain_url;//代理说明
    public String is_agent;//1是代理
    public String apply_tip;//申请代理
    public String is_apply;//1可申请代理
    public String dm_max_rc;//佣金底线
    public String dm_balance;//佣金
    public String daili_balance_tip;//代理返利
    public String daili_balance;//返利金额
    /**
     * Identity entries, each shown as one row by AgencyMineIdentifyAdapter.
     */
    public List<ApplyInfoBean> agent;

    public class ApplyInfoBean extends BaseBean{
        public String grade_name;//代理名称
        public String grade;//代理标志
        public String area_name;//区域名称
        public String add_time;//申请时间
    }

    /**
     * 初始化代理首页固定列表
     *
     * @param bean 数据
     * @return AgencyBean
     */
    public static AgencyBean configurationGroup(AgencyBean bean) {
        // Groups are built from the passed-in bean, but only the returned copy's groups field is
        // assigned here.
        AgencyBean mBean = CloneObjectUtil.deepCopy(bean);
        mBean.groups = configurationGroupForAgency(bean);
        return mBean;
    }

    /**
     * 组装代理界面
     *
     * @param bean bean
     * @return List<BaseRecyclerItemGroup>
     */
    public static List<BaseRecyclerItemGroup> configurationGroupForAgency(AgencyBean bean) {
        List<BaseRecyclerItemGroup> list = new ArrayList<>();
        //表头
        BaseRecyclerItemGroup headerAgency = new BaseRecyclerItemGroup();
        headerAgency.name = "代理头部";
        headerAgency.groupEnum = BaseRecyclerItemGroup.GroupEnum.HEADERVIEW;
        headerAgency.itemPosition = 0;
        headerAgency.section = 0;
        headerAgency.tag = 1;
        list.add(headerAgency);
        //表头
        BaseRecyclerItemGroup headerCoin = new BaseRecyclerItemGroup();
        headerCoin.name = "金币头部";
        headerCoin.groupEnum = BaseRecyclerItemGroup.GroupEnum.HEADERVIEW;
        headerCoin.itemPosition = 0;
        headerCoin.section = 1;
        headerCoin.tag = 2;
        list.add(headerCoin);

        //表尾
        BaseRecyclerItemGroup footerCoin = new BaseRecyclerItemGroup();
        footerCoin.name = "金币尾部";
        footerCoin.groupEnum = BaseRecyclerItemGroup.GroupEnum.FOOTERVIEW;
        footerCoin.itemPosition = 0;
        footerCoin.section = 1;
        footerCoin.tag = 2;
        list.add(footerCoin);

        // Section 2 collects the menu items, and position counts them so each gets the next free
        // itemPosition.
        int mSection = 2;
        int position = 0;
        //申请代理
        if(bean.is_apply.equals("1")){
            BaseRecyclerItemGroup serve = new BaseRecyclerItemGroup();
            serve.name = "申请代理";
            serve.groupEnum = BaseRecyclerItemGroup.GroupEnum.ITEMVIEW;
            serve.itemPosition = position;
            serve.section = mSection;
            serve.tag = 3;
            list.add(serve);
            position += 1;
        }

        if(bean.is_agent.equals("1")){
            BaseRecyclerItemGroup level = new BaseRecyclerItemGroup();
            level.name = "我的身份";
            level.groupEnum = BaseRecyclerItemGroup.GroupEnum.ITEMVIEW;
            level.itemPosition = position;
            level.section = mSection;
            level.tag = 4;
            list.add(level);
            position += 1;
        }
        //申请记录
        BaseRecyclerItemGroup appointment = new BaseRecyclerItemGroup();
        appointment.name = "代理申请记录";
        appointment.groupEnum = BaseRecyclerItemGroup.GroupEnum.ITEMVIEW;
        appointment.itemPosition = position;
        appointment.section = mSection;
        appointment.tag = 5;
        list.add(appointment);
        // The income item takes the position left after this increment and does not advance it
        // again.
        position += 1;
        //收益记录
        BaseRecyclerItemGroup practitioner = new BaseRecyclerItemGroup();
        practitioner.name = "收益记录";
        practitioner.groupEnum = BaseRecyclerItemGroup.GroupEnum.ITEMVIEW;
        practitioner.itemPosition = position;
        practitioner.section = mSection;
        practitioner.tag = 6;
        list.add(practitioner);

        mSection += 1;
        //代理提现
        BaseRecyclerItemGroup info = new BaseRecyclerItemGroup();
        info.name = "代理提现";
        info.groupEnum = BaseRecyclerItemGroup.GroupEnum.ITEMVIEW;
        // Example: with both flags "1", the items in section 2 take positions 0 to 3, and this one
        // gets 3 + 1 = 4 in section 3. With neither flag set, the items take 0 and 1, and this
        // gets 2.
        info.itemPosition = position + 1;
        info.section = mSection++;
        info.tag = 7;
        list.add(info);

        return list;
    }

    public List<BaseRecyclerItemGroup> getGroups() {
        return groups;
    }
}
