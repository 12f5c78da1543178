/*
 * Holds one page of discounted set-meal goods and regroups them into pairs for a two-column list.
 * configurationGroup clears the source's old groups, deep-copies it and fills the copy's
 * doubleList, so callers use the returned copy. configurationGroupForGoddsInfo numbers each item
 * with its flat index and cuts the list into consecutive slices of two.
 */
package com.zennerel.client.market.RestaurantSharing.bean;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.utils.base.CloneObjectUtil;
import com.zennerel.client.utils.log.PrintLog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 优惠套餐列表实体类
 */
public class RestaurantSharingBean extends BaseBean {

    public String has_next;
    public List<GoodsInfoBean> list;
    public List<List<GoodsInfoBean>> doubleList = new ArrayList<>();


    /**
     * 处理数据字段，用于列表布局
     */
    public static RestaurantSharingBean configurationGroup(RestaurantSharingBean serviceGroupBeans) {

        try {
            // Emptied first so the deep copy does not carry old groups; a null doubleList is
            // ignored.
            serviceGroupBeans.doubleList.clear();
        } catch (Exception e) {

        }

        RestaurantSharingBean cloneBeans = CloneObjectUtil.deepCopy(serviceGroupBeans);
        cloneBeans.doubleList = configurationGroupForGoddsInfo(cloneBeans);
        return cloneBeans;
    }

    /**
     * 处理数据字段，用于列表布局
     */
    public static List<List<GoodsInfoBean>> configurationGroupForGoddsInfo(RestaurantSharingBean restaurantSharingBean) {

        // A null list is not caught here and throws.
        int orgSize = restaurantSharingBean.list.size();

        for (int i = 0; i < orgSize; i++) {
            GoodsInfoBean infoBeans = restaurantSharingBean.list.get(i);
            // tagInt keeps each item's position in the flat list after the item is placed inside a
            // pair.
            infoBeans.tagInt = i;
        }
        final int groupSize = 2;  // 分组大小

        // Rounds up so an odd count gets a last group of one; five items give 3 groups: [0,1],
        // [2,3] and [4].
        int groupListSize = (int) Math.ceil(orgSize / (double) groupSize);
        List<List<GoodsInfoBean>> doubleList = new ArrayList<List<GoodsInfoBean>>();
        for (int i = 0; i < groupListSize; i++) {
            int fromIndex = i * groupSize;
            int toIndex = fromIndex + groupSize;
            if (toIndex > restaurantSharingBean.list.size()) {
                toIndex = restaurantSharingBean.list.size();
            }
            try {
                // subList gives views over the copy's list rather than new lists, so later changes
                // to that list show through these groups.
                doubleList.add(restaurantSharingBean.list.subList(fromIndex, toIndex));
            } catch (Exception e) {
            }

        }

        PrintLog.debug("========");
        return doubleList;
    }

    public List<List<GoodsInfoBean>> doubleList() {
        return doubleList;
    }

    // 优惠套餐字段内容实体
    public class GoodsInfoBean extends BaseBean {
        public String img;
        public String id;
        public String name;
        public String price;
        public String store_name;
        public String distance;
        public String gids;
        public String sale_num;
        public String stoid;
        public String lat;
        public String lng;

        public int tagInt;

        public GoodsInfoBean() {
        }
    }
}
