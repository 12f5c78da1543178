/*
 * Models the "my recommendations" response and turns it into a flat list of recycler groups for
 * display. configurationGroup calls CloneObjectUtil.deepCopy on the bean and fills groups on the
 * object it returns. configurationGroupForRecord emits three groups per list entry, tagged with
 * that entry's index, or one "no record" group when there is nothing to show. The inner beans hold
 * each recommended order and its buyer rows.
 */
package com.zennerel.client.market.ShoppingEarnGroup.bean;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.utils.base.CloneObjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物赚
 * 说明：我的推荐
 */
public class ShoppingEarnGroupRecommendBean extends BaseBean {

    /**
     * Paging flag as a string, as sent by the server.
     */
    public String has_next;
    public String balance;
    public String explain;
    public List<RecommendInfoBean> list;
    /**
     * Starts empty, so getGroups returns an empty list, not null, until configurationGroup assigns
     * a built list.
     */
    public List<BaseRecyclerItemGroup> groups = new ArrayList<>();

    /**
     * Builds groups on the object returned by CloneObjectUtil.deepCopy rather than on the
     * argument. The groups field of the bean passed in is not reassigned.
     */
    public static ShoppingEarnGroupRecommendBean configurationGroup(ShoppingEarnGroupRecommendBean recordBean) {
        ShoppingEarnGroupRecommendBean nRecordBean = CloneObjectUtil.deepCopy(recordBean);
        nRecordBean.groups = configurationGroupForRecord(nRecordBean);
        return nRecordBean;
    }

    public static List<BaseRecyclerItemGroup> configurationGroupForRecord(ShoppingEarnGroupRecommendBean recordBean) {
        List<BaseRecyclerItemGroup> groups = new ArrayList<>();

        // Reading the size throws when the bean or its list is null. The catch leaves false, so a
        // missing list falls to the single "no record" group, just like an empty one.
        Boolean checkMenus = false;
        try {
            checkMenus = recordBean.list.size() > 0;
        } catch (Exception e) {
            // ignore
        }
        // Each entry adds a head (6000), buyer rows (6001) and an expand footer (6002) in that
        // order, all with section = i. For example, two entries give six groups with sections 0,
        // 0, 0, 1, 1, 1.
        if (checkMenus) {
            for (int i = 0; i < recordBean.list.size(); i++) {
                BaseRecyclerItemGroup recommendSectionHead = new BaseRecyclerItemGroup();
                recommendSectionHead.name = "推荐头部（商品）";
                recommendSectionHead.groupType = 6000;
                recommendSectionHead.itemPosition = 0;
                recommendSectionHead.section = i;
                recommendSectionHead.tag = 1;
                groups.add(recommendSectionHead);

                BaseRecyclerItemGroup recommendTeamHead = new BaseRecyclerItemGroup();
                recommendTeamHead.name = "购买者记录";
                recommendTeamHead.groupType = 6001;
                recommendTeamHead.itemPosition = 0;
                recommendTeamHead.section = i;
                recommendTeamHead.tag = 1;
                groups.add(recommendTeamHead);

                BaseRecyclerItemGroup checkFooter = new BaseRecyclerItemGroup();
                checkFooter.name = "展开更多尾部";
                checkFooter.groupType = 6002;
                checkFooter.itemPosition = 0;
                checkFooter.section = i;
                checkFooter.tag = 1;
                groups.add(checkFooter);
            }
        } else {
            // Uses the same groupType 6002 as the expand footer. It is told apart only by tag 2
            // instead of 1 and by the fixed section 1.
            BaseRecyclerItemGroup noRecord = new BaseRecyclerItemGroup();
            noRecord.name = "无记录";
            noRecord.groupType = 6002;
            noRecord.itemPosition = 0;
            noRecord.section = 1;
            noRecord.tag = 2;
            groups.add(noRecord);
        }
        return groups;
    }


    public List<BaseRecyclerItemGroup> getGroups() {
        return groups;
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing
     * ShoppingEarnGroupRecommendBean instance.
     */
    public class RecommendInfoBean extends BaseBean {

        public String id;
        public String order_no;
        public String order_title;
        public String order_img;
        public String money;
        public String inlist_status;
        public List<TeamInfoBean> recommend;
        public boolean isOpen;
        public boolean isCanOpen;

        /**
         * Computed from recommend and independent of the isCanOpen field: true only when there are
         * more than two buyer rows. For example, 3 rows give true and 2 give false. A null
         * recommend is caught and gives false.
         */
        public boolean isCanOpen() {
            Boolean rt = false;
            try {
                if (recommend.size() > 2) {
                    rt = true;
                }
            } catch (Exception e) {
                // ignore
            }
            return rt;
        }

    }


    public class TeamInfoBean extends BaseBean {
        public String order_title;
        public String p_money;
        public String buy;

    }
}
