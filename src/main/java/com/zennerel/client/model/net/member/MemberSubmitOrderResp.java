/*
 * Holds the result of submitting a member order, with the key createtime mapped to createTime.
 */
package com.zennerel.client.model.net.member;

import com.google.gson.annotations.SerializedName;

public class MemberSubmitOrderResp {

    /**
     * orderId : 65
     * orderNumber : W_2018051594636
     * createtime : 1526370093
     * expireTime : 1526999999
     * actualPrice : 2.00
     * wallet : 可用佣金:137.06;可用三级人员:37;可用冻结提成:0
     * serviceInfo : {"id":"47","wallet":"1","amount":"2.00"}
     */

    public int orderId;
    public String orderNumber;
    /**
     * This is a boxed Long, like expireTime, so an absent key stays null and unboxing it throws.
     * The int orderId instead falls back to 0.
     */
    @SerializedName("createtime")
    public Long createTime;
    public Long expireTime;
    public String actualPrice;
    public String wallet;
    public String serviceInfo;

}
