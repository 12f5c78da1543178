/*
 * Holds one page of group-buy goods rows parsed from a JSON response. The rows sit under the key
 * data, and current_page, last_page, total and has_next describe the paging. Each row is a
 * GoodsInfoBean carrying text, images and price strings.
 */
package com.zennerel.client.market.pintuan.bean;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.base.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class PintuanGoodsAllBean extends BaseBean
{

    /**
     * Starts empty, so a response without a data key still leaves a non-null list.
     */
    @SerializedName("data")
    public List<GoodsInfoBean> list = new ArrayList<>();

    public int current_page;
    public int last_page;
    public int total;
    public String has_next;


    public class GoodsInfoBean extends BaseBean
    {
        public String id;

        /**
         * 商品标签状态栏 1：新人专享 2：拼团 3：分期购 4：秒杀
         */
        public int tagInt;

        public String title;

        public String images;

        /**
         * 商品图片
         */
        public String image;

        /**
         * 商品类型
         */
        public String goodstype;

        /**
         * 原价
         */
        public String yprices;

        /**
         * 售价
         */
        public String sprices;

        /**
         * 价格
         */
        public String prices;


    }

}
