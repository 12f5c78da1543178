/*
 * Models one page of a paged list: total, perPage, currentPage and lastPage give the paging
 * position and data carries the entries. Each DataDTO nests a list of banner strings and a single
 * GoodsDTO. Prices are kept as strings and most times as Integer, so price arithmetic needs
 * parsing first; createtime is a String in DataDTO but an Integer in GoodsDTO.
 */
package com.zennerel.client.home.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

public class SpecialOfferGoodsAllBean extends BaseBean {

    /**
     * Counts are boxed Integers, so a missing value stays null and needs a check before unboxing.
     */
    public Integer total;
    public Integer perPage;
    public Integer currentPage;
    public Integer lastPage;
    public List<DataDTO> data;

    /**
     * One entry of the page; goods holds the single item the entry refers to.
     */
    public static class DataDTO extends BaseBean {

        public Integer id;
        public String title;
        public String image;
        public Integer types;
        public String objects;
        public Integer stime;
        public Integer etime;
        public Integer closetime;
        public String createtime;
        public Integer status;
        public Integer goodsid;
        public String prices;
        public Integer buycount;
        public Integer kucun;
        public String goodstypetip;
        public Integer endtime;

        public List<String> banner;

        public GoodsDTO goods;

        /**
         * Item details nested inside an entry; all three price fields are strings, like prices on
         * the entry itself.
         */
        public static class GoodsDTO extends BaseBean {
            public Integer id;
            public String title;
            public String image;
            public Integer salecount;
            public String prices;
            public String yprices;
            public String sprices;
            public String ucount;
            public Integer status;
            public Integer weigh;
            public Integer createtime;
            public String updateTime;
            public Integer goodstype;
            public String intro;
            public String images;
            public String content;
        }
    }
}
