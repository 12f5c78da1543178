/*
 * Groups the details of a single food item, with a nested share block, a store block and a list of
 * banner strings. Both nested types are inner, non-static classes, so each instance needs an
 * enclosing FamousBrandFoodInfoBean.
 */
package com.zennerel.client.market.FamousBrandFood.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

public class FamousBrandFoodInfoBean extends BaseBean {

    public String title;
    public String price;
    public String memberPrice;
    public String dis_price;
    public String des;
    public FoodShareInfoBean share_info;
    public FoodStoreInfoBean store_info;
    public String is_member;
    public String member_url;
    public String opid;
    public String stoid;
    public List<String> banner;

    public class FoodShareInfoBean extends BaseBean {

        public String url;
        public String img;
        public String title;
        public String subtitle;
    }

    public class FoodStoreInfoBean extends BaseBean {

        public String store_name;
        public String store_img;
        public String lng;
        public String lat;
        public String address;
        public String mobile;
        public String service_time;
    }
}
