/*
 * Holds one page of grocery data: the banner and navigation beans, the goods list and a has_next
 * flag, plus a list of two-item rows built by configurationGroup. The banner and navigation
 * getters fall back to cached beans while their fields are null. Each GoodsInfoBean formats its
 * own fields for display and swaps empty values for defaults.
 */
package com.zennerel.client.market.groceries.bean;

import android.text.TextUtils;

import com.zennerel.client.R;
import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;

import java.util.ArrayList;
import java.util.List;

public class GroceriesBean extends BaseBean {

    /**
     * Either bean may be absent from a response; getBannerItemBean and getNavItemBean fill them
     * lazily from cache.
     */
    public GroceriesBannerItemBean bannerItemBean;
    public GroceriesOpItemBean navItemBean;

    // 是否有下一页	0 没有 1 有
    public String       has_next;
    // 便利店-热门商品
    public List<GoodsInfoBean> list;

    /**
     * Rows of at most two goods, rebuilt from list by configurationGroup; it does not follow
     * changes to list on its own.
     */
    public List<List<GoodsInfoBean>> double_List = new ArrayList<>();

    /**
     * Clears the old rows, then swaps in a fresh grouping. If grouping throws, for example on a
     * null list, the field keeps the cleared, empty list. The same bean is returned, so callers
     * can reassign it.
     */
    public static GroceriesBean configurationGroup(GroceriesBean origomBean){
        origomBean.double_List.clear();
        try {
            origomBean.double_List = configurationGroupForGoddsInfo(origomBean);
        }catch (Exception e){}
        return origomBean;
    }

    /**
     * Rows are subList views backed by list, so they share its items. After list is structurally
     * changed they must be rebuilt, as the fragment does after appending a page.
     */
    public static List<List<GoodsInfoBean>> configurationGroupForGoddsInfo(GroceriesBean origomBean){
        int origomSize = origomBean.list.size();
        for(int i=0;i<origomSize;i++){
            GoodsInfoBean item = origomBean.list.get(i);
            // Records each item's index in list.
            item.tagInt = i;
        }
        // Example: 5 items give ceil(2.5) = 3 rows, [0,1], [2,3] and [4]; an empty list gives 0
        // rows.
        int groupRowCount = (int)Math.ceil(origomSize / 2d);
        List<List<GoodsInfoBean>> rst_List = new ArrayList<>();
        for(int i=0;i<groupRowCount;i++){
            int fromIndex = i*2;
            int toIndex = fromIndex+2;
            // Clamps the last row when the count is odd, so the final row holds one item.
            if(toIndex > origomBean.list.size()){
                toIndex = origomBean.list.size();
            }
            try {
                List<GoodsInfoBean> subList = origomBean.list.subList(fromIndex, toIndex);
                rst_List.add(subList);
            }catch (Exception e){}
        }
        PrintLog.debug("========");
        return rst_List;
    }

    public static class GoodsInfoBean extends BaseBean{
        public String id;           // 商品id
        public String img;          //  商品图片
        public String name;         // 商品名称
        public String price;        // 商品价格
        public String min_price;    // 最小中标价
        public String store_name;   // 店名
        public String distance;     // 商品距离
        // 商品状态 1砍价，2拼团
        public String type;
        // 商品类型
        public String goodsTypImage;
        // 在列表中的位置
        public int tagInt;

        //-----------------------getter-----------------------
        public String getId() {return id;}

        public String getImg() {return img;}

        /**
         * A null or empty name becomes "".
         */
        public String getName() {
            String tempString = "";
            try{
                if(!TextUtils.isEmpty(name))
                    tempString = name;
            }catch (Exception e) {}
            return tempString;
        }

        /**
         * Always prefixed with ¥: an empty price shows "¥0.00", and "12.5" shows "¥12.5".
         */
        public String getPrice() {
            String tempString = "0.00";
            try{
                if(!TextUtils.isEmpty(price))
                    tempString = price;
            }catch (Exception e) {}
            return "¥" + tempString;
        }

        public String getMin_price() {
            String tempString = "0.00";
            try{
                if(!TextUtils.isEmpty(min_price))
                    tempString = min_price;
            }catch (Exception e) {}
            return "¥" + tempString;
        }

        public String getStore_name() {
            String tempString = "";
            try{
                if(!TextUtils.isEmpty(store_name))
                    tempString = store_name;
            }catch (Exception e) {}
            return tempString;
        }

        /**
         * "3.2" becomes "3.2km"; a missing distance gives "" with no unit.
         */
        public String getDistance() {
            String tempString = "";
            try{
                if(!TextUtils.isEmpty(distance))
                    tempString = distance + "km";
            }catch (Exception e) {}
            return tempString;
        }

        public String getType() {return type;}

        /**
         * Derived from type, not from the goodsTypImage field. "1" maps to the bargain tag
         * drawable, "2" to the joint tag, and anything else, including "3", gives 0. A null type
         * throws inside the try and also yields 0.
         */
        public int getGoodsTypImage() {
            int tempRID = 0;
            try{
                if(type.equals("1")){
                    tempRID = R.drawable.tip_bargain_v1;
                }else if(type.equals("2")) {
                    tempRID = R.drawable.tip_joint_v1;
                }else if(type.equals("3")) {
                }
            }catch (Exception e) {}
            return tempRID;
        }
    }


    //-----------------------getter/setter-----------------------
    public GroceriesBannerItemBean getBannerItemBean(){
        // Loads the cached banner bean only while the field is null and stores it, so later reads
        // of the field see the cached value.
        try{
            if(bannerItemBean == null){
                bannerItemBean = BaseCacheBean.getCacheDataBean(GroceriesBannerItemBean.class);
            }
        }catch (Exception e) {}
        return bannerItemBean;
    }

    public void setBannerItemBean(GroceriesBannerItemBean bannerItemBean) {
        this.bannerItemBean = bannerItemBean;
    }

    public List<List<GoodsInfoBean>> getDouble_List() {
        return double_List;
    }

    public GroceriesOpItemBean getNavItemBean(){
        // Same lazy cache fallback, for the navigation bean.
        try{
            if(navItemBean == null){
                navItemBean = BaseCacheBean.getCacheDataBean(GroceriesOpItemBean.class);
            }
        }catch (Exception e) {}
        return navItemBean;
    }

    public void setNavItemBean(GroceriesOpItemBean navItemBean) {
        this.navItemBean = navItemBean;
    }
}
