/*
 * Holds a page of wholesale goods and regroups it into rows of two for display. configurationGroup
 * clears any old grouping, deep-copies the bean, and fills the copy's doubleList from its own
 * list. Because of this, the caller's bean keeps no grouping, while the copy's flat list gains
 * index tags.
 */
package com.zennerel.client.market.beauty.bean;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.utils.base.CloneObjectUtil;
import com.zennerel.client.utils.log.PrintLog;

import java.util.ArrayList;
import java.util.List;

public class BeautyWholeSaleGoodsBean extends BaseBean {

    public List<GoodsInfoBean> list;
    public String has_next;
    /**
     * Each inner list holds at most two goods and is a subList view over list in the same bean.
     */
    public List<List<GoodsInfoBean>> doubleList;

    public BeautyWholeSaleGoodsBean() {
        doubleList = new ArrayList<>();
    }

    public List<List<GoodsInfoBean>> doubleList() {
        return doubleList;
    }

    public static class GoodsInfoBean extends BaseBean {

        public String id;
        public String m_type;
        public String name;
        public String price;
        public String img;
        public String gids;
        public int tagInt;
    }


    /**
     * The clear runs before the deep copy so that old pairs are not copied along; a null
     * doubleList makes clear throw, which is ignored. The copy is returned, and the argument ends
     * with an empty doubleList.
     */
    public static BeautyWholeSaleGoodsBean configurationGroup(BeautyWholeSaleGoodsBean dataBean) {
        try {
            //清空集合
            dataBean.doubleList.clear();
        } catch (Exception ex) {
        }
        //为数据树复制深度copy
        BeautyWholeSaleGoodsBean deepBean = CloneObjectUtil.deepCopy(dataBean);
        List<List<GoodsInfoBean>> doubleList = configurationGroupForGoddsInfo(deepBean);
        deepBean.doubleList = doubleList;
        return deepBean;
    }

    /**
     * Tags each item with its index, then cuts list into slices of two. For 5 items, ceil(5/2.0) =
     * 3 slices: [0,1], [2,3] and [4], where the last end is clamped from 6 to 5. An empty list
     * gives no slices. A null list throws at size(), which this method does not catch. The slices
     * are views, so later structural changes to list invalidate them.
     */
    public static List<List<GoodsInfoBean>> configurationGroupForGoddsInfo(BeautyWholeSaleGoodsBean frutifDataBean) {
        int dataLen = frutifDataBean.list.size();
        for (int i = 0; i < dataLen; i++) {
            GoodsInfoBean goodsInfoBean = frutifDataBean.list.get(i);
            goodsInfoBean.tagInt = i;
        }

        int pageSize = 2;
        int goodsPageNum = (int) (Math.ceil(((double) dataLen / (double) pageSize)));
        List<List<GoodsInfoBean>> doubleList = new ArrayList<>();
        for (int pageIndex = 0; pageIndex < goodsPageNum; pageIndex++) {
            int start = pageIndex * pageSize;
            int end = (pageIndex + 1) * pageSize;
            if (end > frutifDataBean.list.size()) {
                end = frutifDataBean.list.size();
            }
            try {
                List<GoodsInfoBean> pageList = frutifDataBean.list.subList(start, end);
                doubleList.add(pageList);
            } catch (Exception ex) {
            }
        }
        PrintLog.debug("========");
        return doubleList;
    }
}
