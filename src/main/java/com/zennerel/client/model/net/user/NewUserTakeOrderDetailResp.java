/*
 * Holds the payment and product details for claiming the free new-user product, with the delivery
 * address nested in AddressInfo.
 */
package com.zennerel.client.model.net.user;

import java.io.Serializable;

/**
 * 新用户领取免费产品详情
 */
public class NewUserTakeOrderDetailResp implements Serializable {

    public String totalPay;
    public String needPay;
    public String freight;
    public String supplier;
    public String productName;
    public String price;
    public String productCover;
    public String productId;
    public AddressInfo addressAry;

    /**
     * Implements Serializable itself because the outer Serializable object holds it in addressAry.
     */
    public static class AddressInfo  implements Serializable{
        public String name; // 姓名
        public String linkPhone; //手机号码
        public String province; //省份
        public String city;
        public String county; //城区
        public String address; //地址

    }
}
