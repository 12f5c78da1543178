/*
 * Holds a group-buy order record with its goods and delivery address, parsed from a response. Ids,
 * counts and amounts are strings, while the nested goods keep status and weigh as ints. The
 * address part joins its name fields into one display line through getAddressUniversal.
 */
package com.zennerel.client.market.pintuan.bean;

import com.zennerel.client.base.bean.BaseBean;

public class PintuanGoodsCartBean extends BaseBean
{
    public String id;

    /**
     * 活动id
     */
    public String activeid;


    /**
     * 活动订单号
     */
    public String orderno;


    /**
     * 数量
     */
    public String nums;


    /**
     * 总金额
     */
    public String total;


    /**
     * 金额
     */
    public String prices;

    /**
     * 重定向提示
     */
    public String redirecttip;

    public String uid;

    /**
     * 订单编号
     */
    public String orderid;

    /**
     * 拼团类型  1：开团(发起拼团) 2：马上拼团(加入别人拼团)
     */
    public String types;


    public GoodsInfoBean goods;

    /**
     * Starts as an empty AddressBean tied to this instance, so address is non-null unless a
     * response sets it to null.
     */
    public AddressBean address = new AddressBean();


    public class GoodsInfoBean  extends BaseBean
    {
        public String id;
        public String image;
        public String title;
        public String prices;
        public String yprices;
        public String salecount;
        public int status;
        public int weigh;
        public String sprices;
        public String goodstype;
    }

    public class AddressBean extends BaseBean
    {
        public String id;

        /**
         * 收货人
         */
        public String receiver;

        /**
         * 手机号
         */
        public String telphone;

        /**
         * 省级编号
         */
        public String province;

        /**
         * 省级
         */
        public String province_name;

        /**
         * 市级
         */
        public String city;


        /**
         * 市级
         */
        public String city_name="";

        /**
         * 县级
         */
        public String district;

        /**
         * 县级
         */
        public String district_name="";

        /**
         * 详细地址
         */
        public String address="";

        public String userid;

        public String addressUniversal;

        /**
         * Concatenates with no separator: province_name A, city_name B, district_name C and
         * address D give ABCD. The empty-string defaults keep the last three parts from showing as
         * the text null when they are unset.
         */
        public String getAddressUniversal()
        {
            return province_name+city_name+district_name+address;
        }
    }



}
