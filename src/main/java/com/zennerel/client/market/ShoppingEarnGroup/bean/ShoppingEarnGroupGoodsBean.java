/*
 * Holds a page of goods, a purchase list with its discount and timing strings, and banner and nav
 * data. configurationGroup numbers each goods entry by index and splits the list into rows of two
 * on a deep copy for a two-column grid. getBannerItemBean and getOpItemBean fill an unset field
 * from the cache on first read.
 */
package com.zennerel.client.market.ShoppingEarnGroup.bean;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.utils.base.CloneObjectUtil;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;

import java.util.ArrayList;
import java.util.List;

public class ShoppingEarnGroupGoodsBean extends BaseBean {

    public List<GoodsInfoBean> list  = new ArrayList<>();
    /**
     * Pairs of goods built by configurationGroupForGoddsInfo. It is not filled by parsing alone.
     */
    public List<List<GoodsInfoBean>> doubleList = new ArrayList<>();
    public String                    has_next;
    public List<GoodsInfoBean> purchase_list = new ArrayList<>();
    public String              purchase_fmt_discount;
    public String              purchase_fmt_time;
    public String              purchase_time_start;
    public String              can_buy;
    public String              time_tips;
    public ShoppingEarnGroupBannerItemBean bannerItemBean;
    public ShoppingEarnGroupOpItemBean     opItemBean;

    public static ShoppingEarnGroupGoodsBean configurationGroup(ShoppingEarnGroupGoodsBean bean) {
        try{
            // Emptied on the input before copying so the copy does not carry pairs from an earlier
            // run. This changes the caller's bean too.
            bean.doubleList.clear();
        }catch (Exception e){}
        ShoppingEarnGroupGoodsBean copyBean = CloneObjectUtil.deepCopy(bean);
        copyBean.doubleList = configurationGroupForGoddsInfo(copyBean);
        return copyBean;
    }

    public static List<List<GoodsInfoBean>> configurationGroupForGoddsInfo(ShoppingEarnGroupGoodsBean bean){
        // 标记tag
        for (int i = 0; i < bean.list.size(); i++) {
            GoodsInfoBean infoBean = bean.list.get(i);
            infoBean.tagInt = i;
        }
        // 将商品按每2个为一组分组
        int groupNum = 0;
        // Rounds up so an odd last item gets its own row. Five goods give 3 rows, [0,2), [2,4) and
        // [4,5); an empty list gives none.
        groupNum = (int) Math.ceil(bean.list.size() / 2d);
        List<List<GoodsInfoBean>> doubleList = new ArrayList<>();
        for (int j = 0; j < groupNum; j ++) {
            int st = 2 * j;
            int ed = st + 2;
            if (ed > bean.list.size()){
                ed = bean.list.size();
            }
            try{
                // subList is a view backed by bean.list, so each row shares the same GoodsInfoBean
                // objects as the copy's list.
                List<GoodsInfoBean> cwdInfoBeen = bean.list.subList(st, ed);
                doubleList.add(cwdInfoBeen);
            }catch (Exception e){}
        }
        PrintLog.debug("========");
        return doubleList;
    }

    public List<List<GoodsInfoBean>> doubleList(){
        return doubleList;
    }

    public ShoppingEarnGroupBannerItemBean getBannerItemBean() {
        try {
            // Loaded from the cache only while the field is null. A cache miss or failure leaves
            // it null and the method returns null.
            if (bannerItemBean == null)
                bannerItemBean = BaseCacheBean.getCacheDataBean(ShoppingEarnGroupBannerItemBean.class);
        }catch (Exception e){}
        return bannerItemBean;
    }

    public ShoppingEarnGroupOpItemBean getOpItemBean() {
        try {
            // Same lazy cache fill as getBannerItemBean, for the nav items.
            if (opItemBean == null)
                opItemBean = BaseCacheBean.getCacheDataBean(ShoppingEarnGroupOpItemBean.class);
        }catch (Exception e){}
        return opItemBean;
    }

    public void setBannerItemBean(ShoppingEarnGroupBannerItemBean bannerItemBean) {
        this.bannerItemBean = bannerItemBean;
    }

    public void setOpItemBean(ShoppingEarnGroupOpItemBean opItemBean) {
        this.opItemBean = opItemBean;
    }

    public static class GoodsInfoBean extends BaseBean {
        public String gids;
        public String can_buy;
        public String name;
        public String market_price;
        public String price;
        public String id;
        public String img;
        public String store_name;
        // 在列表中的序号
        public int tagInt;
    }
}
