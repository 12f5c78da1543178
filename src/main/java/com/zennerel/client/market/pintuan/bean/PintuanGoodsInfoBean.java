/*
 * Holds the detail of one group-buy activity parsed from a response: image and banner lists,
 * prices, description, and the product itself in goods. The two levels reuse field names with
 * different types. goodstype and images are a String and a List here but an Integer and a String
 * in GoodsInfo, so moving values between them needs conversion.
 */
package com.zennerel.client.market.pintuan.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

public class PintuanGoodsInfoBean extends BaseBean {

    /**
     * 拼团活动id
     */
    public String id;


    public int status;


    /**
     * 商品标签状态栏 1：新人专享 2：拼团 3：分期购 4：秒杀
     */
    public int tagInt;

    /**
     * 拼团标题
     */
    public String title;

    /**
     * 拼团要求图片
     */
    public List<String> images;

    /**
     * banner 图片
     */
    public List<String> banner;

    /**
     * 成团人数
     */
    public int  weigh;

    /**
     * 已拼团数量
     */
    public String  salecount;

    /**
     * 活动图片
     */
    public String  image;

    /**
     * 活动价
     */
    public String  sprices;

    /**
     * 商品原价
     */
    public String  yprices;
    /**
     * 详情描述
     */
    public String  content;

    /**
     * 原价
     */
    public String  prices;

    /**
     * 商品类型 0：实体商品，1：虚拟商品
     */
    public String  goodstype;

    public GoodsInfo goods;

    /**
     * Declared static, so instances need no enclosing PintuanGoodsInfoBean. Its numbers are boxed
     * Integers, which stay null rather than 0 when the response omits them.
     */
    public static class GoodsInfo extends BaseBean
    {
        /**
         * 商品id
         */
        public Integer  id;
        /**
         * 已拼团数量
         */
        public Integer salecount;

        /**
         * 商品原价
         */
        public String yprices;

        /**
         * 商品图片
         */
        public String image;

        /**
         * 商品信息
         */
        public String content;

        /**
         * 是否推荐 0不推荐,1推荐
         */
        public Integer status;

        /**
         * 商品标题
         */
        public String title;

        /**
         * 简介备注
         */
        public String intro;

        /**
         * 售价
         */
        public String prices;

        /**
         * 排序
         */
        public Integer weigh;

        /**
         * 拼团价
         */
        public String sprices;

        /**
         * 商品类型 0:实体商品，1:虚拟商品
         */
        public Integer goodstype;
        /**
         * 商品的多张图片
         */
        public String images;

        public String updateTime;
        public String ucount;
        public Integer createtime;

    }

}
