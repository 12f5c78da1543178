/*
 * Holds the food items for the adapter. Each FoodInfoBean in list supplies one row's text, prices,
 * image and distance.
 */
package com.zennerel.client.market.FamousBrandFood.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

public class FamousBrandFoodBean extends BaseBean {

    public String has_next;
    public List<FoodInfoBean> list;

    public class FoodInfoBean extends BaseBean {

        public String opid;
        public String name;
        public String price;
        public String sprice;
        public String img;
        public String store_name;
        public String area;
        public String distance;
    }
}
