/*
 * Holds one page of today's recommendations: the recommended goods list with has_next, food-group
 * goods, and 5G goods regrouped into pairs. It also carries the home-page op sections, each loaded
 * lazily from the cache when unset. Several RecommendInfoBean getters replace empty fields with
 * defaults and add currency or unit text.
 */
package com.zennerel.client.home.bean;

import android.text.TextUtils;

import com.zennerel.client.R;
import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.market.RestaurantSharing.bean.RestaurantSharingBean;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 今日推荐 bean
 */

public class HomeRecommendBean extends BaseBean {

    //轮播图广告
    public NetRequestWildcardInfoBean bannerBean = new NetRequestWildcardInfoBean();

    public String has_next;

    /**
     * Has no initializer, so it stays null when the payload lacks the field, and getList returns
     * it as is.
     */
    public List<RecommendInfoBean> list;

    //美食团商品 bean
    public List<RestaurantSharingBean.GoodsInfoBean> list_ptm = new ArrayList<>();

    //5G备胎商品 bean
    public List<FifthGenerationGoodsInfoBean> list_5g = new ArrayList<>();
    /**
     * Derived from list_5g by configurationGroup. Each inner list is a view of at most two items,
     * not a copy.
     */
    public List<List<FifthGenerationGoodsInfoBean>> double_5gList = new ArrayList<>();
    public static class RecommendInfoBean extends BaseBean {

        public String id;
        public String store_name;
        public String type;
        public String stoid;
        public String img;
        public String name;
        public String price;
        public String min_price;
        public String pt_price;
        public String goodsTypImage;
        public String distance;

        public String getId() {
            return id;
        }

        /**
         * Returns an empty string when the field is null or empty, and never null.
         */
        public String getStore_name() {
            String store_name = "";
            try {
                if (!TextUtils.isEmpty(this.store_name))
                    store_name = this.store_name;
            }catch (Exception e){

            }
            return store_name;
        }

        public String getType() {
            return type;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            String name = "";
            try {
                if (!TextUtils.isEmpty(this.name))
                    name = this.name;
            }catch (Exception e){

            }
            return name;
        }

        /**
         * Falls back to 0.00 when the field is null or empty, and always prefixes the yuan sign:
         * 12.5 gives ¥12.5, and null gives ¥0.00. The value is not reformatted.
         */
        public String getPrice() {
            String price = "0.00";
            try {
                if (!TextUtils.isEmpty(this.price))
                    price = this.price;
            }catch (Exception e){

            }
            return "¥"+price;
        }

        /**
         * Follows the same rule as getPrice, so an empty min_price yields ¥0.00.
         */
        public String getMin_price() {
            String min_price = "0.00";
            try {
                if (!TextUtils.isEmpty(this.min_price))
                    min_price = this.min_price;
            }catch (Exception e){

            }
            return "¥"+min_price;
        }


        /**
         * Maps type to a drawable id: 1 gives the bargain tip, 2 the joint tip, and 3 or any other
         * value gives 0. A null type throws inside the try and also yields 0. The goodsTypImage
         * field is not read.
         */
        public int getGoodsTypImage(){
            int urlRes = 0;
            try {
                if (type.equals("1")){//砍价商品
                    urlRes = R.drawable.tip_bargain_v1;
                }else if (type.equals("2")){//拼团
                    urlRes = R.drawable.tip_joint_v1;
                }else if (type.equals("3")){//拼吨团

                }
            } catch (Exception e) {

            }
            return urlRes;

        }


        /**
         * Appends km only when a value exists: 1.2 becomes 1.2km, while null or empty gives an
         * empty string rather than a bare unit.
         */
        public String getDistance() {
            String distance = "";
            try {
                if (!TextUtils.isEmpty(this.distance))
                    distance = this.distance + "km";
            } catch (Exception e) {

            }
            return distance;
        }
    }

    /**
     * tagInt is overwritten with the item's index in list_5g each time the list is grouped.
     */
    public static class FifthGenerationGoodsInfoBean extends BaseBean{
        public String url;
        public String img;
        public String title;
        public String price;
        public int tagInt;
    }

    public int recommendType;

    //为空时读取缓存的对象
    public HomeAdOpBean adItemBean;

    //首页Banner
    public HomeBannerOpBean bannerItemBean;

    public HomeHotOpBean hotItemBean;

    public HomeNavOpBean navItemBean;

    public HomeSaleActivityOpBean saleActivityItemBean;


    /**
     * If the field is null, loads this class from the cache through getCacheDataBean. A null
     * result or a swallowed exception leaves the field null, so the next call retries. The other
     * section getters below follow the same rule.
     */
    public HomeAdOpBean getAdItemBean() {
        try {
            //不存在数据时读取缓存
            if (adItemBean == null){
                adItemBean = BaseCacheBean.getCacheDataBean(HomeAdOpBean.class);
            }
        }catch (Exception e){
        }
        return adItemBean;
    }

    public HomeBannerOpBean getBannerItemBean() {
        try {
            if (bannerItemBean == null) {
                //不存在数据时读取缓存
                bannerItemBean = BaseCacheBean.getCacheDataBean(HomeBannerOpBean.class);
            }
        }catch (Exception e){

        }
        return bannerItemBean;
    }

    public HomeHotOpBean getHotItemBean() {
        try {
            if (hotItemBean == null) {
                hotItemBean = BaseCacheBean.getCacheDataBean(HomeHotOpBean.class);
            }
        }catch (Exception e){

        }
        return hotItemBean;
    }

    public HomeNavOpBean getNavItemBean() {
        try {
            if (navItemBean == null) {
                navItemBean = BaseCacheBean.getCacheDataBean(HomeNavOpBean.class);
            }
        }catch (Exception e){

        }
        return navItemBean;
    }

    public HomeSaleActivityOpBean getSaleActivityItemBean() {
        try {
            if (saleActivityItemBean == null) {
                saleActivityItemBean = BaseCacheBean.getCacheDataBean(HomeSaleActivityOpBean.class);
            }
        }catch (Exception e){

        }
        return saleActivityItemBean;
    }

    /**
     * Setting a section bypasses the cache fallback; passing null lets the getter consult the
     * cache again.
     */
    public void setAdItemBean(HomeAdOpBean adItemBean) {
        this.adItemBean = adItemBean;
    }

    public void setBannerItemBean(HomeBannerOpBean bannerItemBean) {
        this.bannerItemBean = bannerItemBean;
    }

    public void setHotItemBean(HomeHotOpBean hotItemBean) {
        this.hotItemBean = hotItemBean;
    }

    public void setNavItemBean(HomeNavOpBean navItemBean) {
        this.navItemBean = navItemBean;
    }

    public void setSaleActivityItemBean(HomeSaleActivityOpBean saleActivityItemBean) {
        this.saleActivityItemBean = saleActivityItemBean;
    }

    /*
     * 将 5g 商品按两个一组分组
     */
    public static HomeRecommendBean configurationGroup(HomeRecommendBean homeRecommendBean) {
        //赋值 5g 备胎
        homeRecommendBean.double_5gList.clear();
        // The old grouping is cleared first, so if grouping throws, for example on a null list_5g,
        // double_5gList is left empty rather than stale. The same instance is returned.
        try {
            homeRecommendBean.double_5gList = configurationGroupForGoddsInfo(homeRecommendBean);
        } catch (Exception e) {
        }
        return homeRecommendBean;
    }

    /**
     * Stamps each item's tagInt with its index, then splits list_5g into pages of two. With 5
     * items, pageCount is ceil(5/2)=3, and the pages cover indexes 0–1, 2–3 and 4. An empty list
     * gives no pages. The pages are subList views backed by list_5g.
     */
    public static List<List<FifthGenerationGoodsInfoBean>> configurationGroupForGoddsInfo(HomeRecommendBean homeRecommendBean) {
        int pageSize = 2;//每页个数
        int listSize = homeRecommendBean.list_5g.size();//总个数
        for (int i = 0; i < listSize; i++) {
            homeRecommendBean.list_5g.get(i).tagInt = i;
        }
        int pageCount = (int) Math.ceil(listSize / (double) pageSize);//总页数
        List<List<FifthGenerationGoodsInfoBean>> list = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            //起始索引
            int fromIndex = i * pageSize;
            //结束索引
            int toIndex = fromIndex + pageSize;
            // Clamps the last page when the count is odd, so subList never reaches past the end.
            if (toIndex > homeRecommendBean.list_5g.size()) {
                toIndex = homeRecommendBean.list_5g.size();
            }
            try {
                list.add(homeRecommendBean.list_5g.subList(fromIndex, toIndex));
            } catch (Exception e) {
            }

        }
        PrintLog.debug("========");
        return list;
    }

    public List<List<FifthGenerationGoodsInfoBean>> getDouble_5gList() {
        return double_5gList;
    }

    public String getHas_next() {
        return has_next;
    }

    public List<RecommendInfoBean> getList() {
        return list;
    }

    public int getRecommendType() {
        return recommendType;
    }
}
