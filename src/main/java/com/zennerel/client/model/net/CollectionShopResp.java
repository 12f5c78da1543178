/*
 * Holds an int total and a list of ListBean goods entries with link, name, image, two prices and a
 * sales figure, all strings.
 */
package com.zennerel.client.model.net;

import java.util.List;

/**
 * 收藏的商品
 */
public class CollectionShopResp {

    /**
     * Unlike the collectNum strings of the sibling responses, this count is an int and reads 0
     * when unset.
     */
    public int total;
    public List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String url;
        /**
         * Snake-case names, with getters to match; if bound by name, renaming a field stops it
         * filling.
         */
        public String goods_name;
        public String index_img;
        public String market_price;
        public String shop_price;
        public String total_sales;

        public String getUrl() {
            return url;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getIndex_img() {
            return index_img;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getTotal_sales() {
            return total_sales;
        }
    }
}
