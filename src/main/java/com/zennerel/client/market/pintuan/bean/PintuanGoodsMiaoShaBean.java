/*
 * Holds one page of activity rows parsed from a response, with the rows under the key data and the
 * same paging fields as PintuanGoodsAllBean. Each row carries its buy limit, stime, etime, endtime
 * and closetime as Integers, a types code, remaining stock in kucun, and a goods object.
 */
package com.zennerel.client.market.pintuan.bean;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.home.bean.SpecialOfferGoodsAllBean;

import java.util.ArrayList;
import java.util.List;

public class PintuanGoodsMiaoShaBean extends BaseBean
{

    /**
     * Starts empty, so the list is non-null when the response has no data key.
     */
    @SerializedName("data")
    public List<GoodsInfoBean> list = new ArrayList<>();

    public int current_page;
    public int last_page;
    public int total;
    public String has_next;


    public class GoodsInfoBean  extends BaseBean
    {
        public Integer id;

        public Integer goodsid;

        /**
         * 最大购买数量
         */
        public Integer buycount;

        public String title;

        public String image;

        /**
         * 上下架
         */
        public Integer status;

        /**
         * 活动开始时间
         */
        public Integer stime;

        /**
         * 活动结束时间
         */
        public Integer etime;

        public String prices;

        /**
         *
         * 0：秒杀，1：拼团，2：平摊
         *
         */
        public Integer types;

        public String objects;
        public Integer endtime;
        public List<String> banner;
        public String goodstypetip;
        public String createtime;
        public Integer closetime;


        /**
         * Nested product shape with boxed number fields, each left null when the response omits
         * it.
         */
        public class GoodsDTO  extends BaseBean
        {
            /**
             * 编号
             */
            public Integer  id;
            /**
             * 标题
             */
            public String title;



            /**
             * 图片
             */
            public String image;

            public String prices;

            public String yprices;

            public String sprices;

            /**
             * 商品类型
             */
            public Integer goodstype;

            /**
             * 0不推荐,1推荐
             */
            public Integer status;

            public Integer weigh;

            public Integer createtime;

            public String updateTime;

            /**
             * 秒杀商品图片
             */
            public String images;

            public Integer salecount;

            public String ucount;

            /**
             * 商品简介
             */
            public String intro;
            /**
             * 商品内容介绍
             */
            public String content;

        }

        /**
         * Typed with SpecialOfferGoodsAllBean.DataDTO.GoodsDTO from the home beans, not the nested
         * GoodsDTO above, so each row's goods JSON is parsed into that class's fields.
         */
        public SpecialOfferGoodsAllBean.DataDTO.GoodsDTO goods;

        /**
         * 剩余数量
         */
        public Integer kucun;
    }


}
