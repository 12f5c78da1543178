/*
 * Carries one page of gold-goods results (has_next flag and item list) plus the banner and nav
 * beans, and regroups the items into rows of two for display. The fragment passes each response
 * through configurationGroup, which tags every item with its list index and rebuilds double_List
 * from the current list. The banner and nav getters fall back to the cache when their fields are
 * null.
 */
package com.zennerel.client.market.gold.bean;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;

import java.util.ArrayList;
import java.util.List;

public class GoldGoodsBean extends BaseBean {

    public GoldGoodsBannerItemBean bannerItemBean;
    public GoldGoodsOpItemBean navItemBean;


    public String has_next;
    public List<GoodsInfoBean> list;


    /**
     * Rows of at most two items, built as subList views of list; they must be rebuilt whenever
     * list changes size, which is why appended pages go through configurationGroup again.
     */
    public List<List<GoodsInfoBean>> double_List = new ArrayList<>();

    /**
     * Lazily loads the cached banner bean on first access; any exception is swallowed and null is
     * returned, so callers must null-check or catch.
     */
    public GoldGoodsBannerItemBean getBannerItemBean() {
        try {
            if (bannerItemBean == null) {
                bannerItemBean = BaseCacheBean.getCacheDataBean(GoldGoodsBannerItemBean.class);
            }
        } catch (Exception ignored) {
        }
        return bannerItemBean;
    }

    public GoldGoodsOpItemBean getNavItemBean() {
        try {
            if (navItemBean == null) {
                navItemBean = BaseCacheBean.getCacheDataBean(GoldGoodsOpItemBean.class);
            }
        } catch (Exception ignored) {
        }
        return navItemBean;
    }

    public void setBannerItemBean(GoldGoodsBannerItemBean bannerItemBean) {
        this.bannerItemBean = bannerItemBean;
    }

    public void setNavItemBean(GoldGoodsOpItemBean navItemBean) {
        this.navItemBean = navItemBean;
    }

    public List<List<GoodsInfoBean>> getDouble_List() {
        return double_List;
    }

    public static class GoodsInfoBean extends BaseBean {
        public int tagInt;
        public String title;
        public String img;
        public String url;
        public String total_sales;
        public String price;
    }

    /**
     * Mutates and returns the same bean; if list is null the grouping throws inside the try,
     * leaving double_List as the just-cleared empty list.
     */
    public static GoldGoodsBean configurationGroup(GoldGoodsBean originalBean) {
        originalBean.double_List.clear();
        try {
            originalBean.double_List = configurationGroupForGoddsInfo(originalBean);
        } catch (Exception ignored) {
        }
        return originalBean;
    }

    /**
     * Example: 5 items give groupLength ceil(2.5)=3 and rows [0,2), [2,4), [4,5); the clamp keeps
     * the last row inside the list when the count is odd, and an empty list yields no rows.
     */
    public static List<List<GoodsInfoBean>> configurationGroupForGoddsInfo(GoldGoodsBean originalBean) {
        int originalLength = originalBean.list.size();

        for (int i = 0; i < originalLength; i++){
            originalBean.list.get(i).tagInt = i;
        }
        double tempCount = originalLength / 2.0;
        int groupLength = (int)Math.ceil(tempCount);

        List<List<GoodsInfoBean>> datas = new ArrayList<>();
        for (int i = 0; i < groupLength; i++) {
            int remainderStart = i * 2;
            int remainderLength = remainderStart + 2;
            if (remainderLength > originalBean.list.size()) {
                remainderLength = originalBean.list.size();
            }
            try {
                datas.add(originalBean.list.subList(remainderStart, remainderLength));
            } catch (Exception ignored) {
            }
        }
        PrintLog.debug("========");
        return datas;
    }



}
