/*
 * Holds one page of group-buy orders for PintuanOrderAdapter, with list read from the JSON key
 * "data" through Gson's SerializedName. Each order nests its activity, and that activity nests its
 * goods. The goods title and images become the row's name and cover, so either nested level may be
 * null, and the adapter guards against both cases.
 */
package com.zennerel.client.mine.order.bean;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

public class PintuanOrderBean extends BaseBean {
    @SerializedName("data")
    public List<OrderInfoBean> list;
    public String has_next;//分页参数

    public class OrderInfoBean extends BaseBean {
        public String id;//拼团id
        public String orderid;//订单id
        public String orderno;//订单号
        public String tips;//拼团状态
        public String total;//支付总金额
        public String prices;//单价
        public String nums;//购买数量
        public String types;//订单类型
        public String isstate;//状态
        public OrderActiveBean active;//活动
    }

    public class OrderActiveBean extends BaseBean {
        public String id;//活动id
        public String prices;//拼团价
        public OrderActiveIntroBean goodsdetail;//商品信息
    }


    public class OrderActiveIntroBean extends BaseBean {
        public String id;//商品id
        public String title;//商品名称
        public String prices;
        public String yprices;
        /**
         * Passed to QNImagProcessTool.buildImageUrl by the adapter to build the row's cover URL.
         */
        public String images;// 海报
    }
}
