/*
 * Holds one page of the store list response: the stores, a has_next flag that
 * SubscribeStoreFragment compares with "0" to stop loading more, and the business-type options
 * that SubscribeRootFragment offers in its industry picker. StoreInfoBean and StoreIndustryBean
 * are inner classes, so each instance belongs to an enclosing SubscribeStoreBean;
 * StoreIndustryOpBean is static.
 */
package com.zennerel.client.market.subscribe.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

/**
 * 项目预约-门店集合Bean
 */
public class SubscribeStoreBean extends BaseBean {
    public List<StoreInfoBean> list;
    public String has_next;
    public List<StoreIndustryOpBean> ser_type_info;

    /**
     * 项目预约-门店详情Bean
     */
    public class StoreInfoBean extends BaseBean {
        public String distance;
        public String stoid;
        public String store_img;
        public String store_name;
        public String area;
        /**
         * The type_name of each entry is joined into the row's introduction text.
         */
        public List<StoreIndustryBean> ser_info;

    }

    /**
     * 项目预约-门店所属行业Bean
     */
    public class StoreIndustryBean extends BaseBean {
        public String type;
        public String type_name;
    }

    /**
     * 项目预约-门店主营行业Bean
     */
    public static class StoreIndustryOpBean extends BaseBean {
        public String id;
        public String name;

    }

}
