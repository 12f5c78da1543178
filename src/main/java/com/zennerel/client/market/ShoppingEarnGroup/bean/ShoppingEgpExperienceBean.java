/*
 * Holds one page of goods for the quick shopping trial, with a has_next paging flag and a summary
 * of each item's name, store, prices and image.
 */
package com.zennerel.client.market.ShoppingEarnGroup.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

/**
 * 购物赚
 * 说明：快速体验购物
 */
public class ShoppingEgpExperienceBean extends BaseBean{

    public String has_next;
    public List<EgpGoodsInfoBean> list;

    public static class EgpGoodsInfoBean extends BaseBean{

        public String id;
        public String name;
        public String store_name;
        public String price;
        public String market_price;
        public String img;
    }

}
