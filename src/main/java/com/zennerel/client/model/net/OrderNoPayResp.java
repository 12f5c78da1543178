/*
 * Holds an order's detail: the name, nickname, mobile and headpic of a person, the store's beauty
 * fields, the booking time, the price, and discount parts such as the coupon, activity and
 * currency entries, plus the list of booked service items. Service items reuse
 * OrderInclueSeriviceResp, so flag helpers like isBook apply to each element of service. Text
 * values are Strings, while the four type codes are ints, so an absent type key leaves 0 rather
 * than null. The class only stores and returns values; no total is computed or checked against the
 * discount parts.
 */
package com.zennerel.client.model.net;

import java.util.List;

/**
 * 订单详情
 *
 */
public class OrderNoPayResp {
    /**
     * orderNumber
     * 平台订单号
     * price
     * 实际付款金额
     * beautyName
     * 美容院名称
     * beautyAddress
     * 美容院地址
     * reserveTimeStr
     * 预约时间
     */

    public String name;
    /**
     * dcoin is an amount kept as text; like the other amounts, it must be parsed before any
     * arithmetic.
     */
    public String dcoin;
    //现金券
    public String couponMoney;
    public String headpic;
    public String nickname;
    public String mobile;
    public String id;
    /**
     * reserveTime and reserveTimeStr are separate keys; nothing here derives one from the other,
     * so each is filled only from its own key.
     */
    public String reserveTime;
    /**
     * price sits alongside beautyPrice, activityPrice, currencyPrice and couponMoney; no sum or
     * difference among them is computed in this class.
     */
    public String price;
    public String orderNumber;
    public String beautyId;
    public String beautyName;
    public String beautyPrice;
    public String beautyAddress;
    public String beautyTitle;
    public String activityTitle;
    public String activityPrice;
    public String currencyPrice;
    public String currencyTitle;
    public String reserveTimeStr;
    public String serviceId;
    public String serviceType;
    public String userId;
    public String userType;
    public String userMobile;
    public String btName;
    public String btId;
    /**
     * Each element is a full OrderInclueSeriviceResp, so per-item checks such as isBook() and
     * isAgents() can be called on it; the list may be null when the key is absent.
     */
    public List<OrderInclueSeriviceResp> service;
    /**
     * These int codes default to 0 when their keys are missing, which looks the same as an
     * explicit 0 in the response.
     */
    public int activityType;
    public int couponType;
    public int currencyType;
    public int beautyType;

    /**
     * Returns the raw int code; 0 covers both a missing key and a sent zero.
     */
    public int getCurrencyType() {
        return currencyType;
    }

    public int getCouponType() {
        return couponType;
    }

    public int getActivityType() {
        return activityType;
    }


    public String getCouponTitle() {
        return couponTitle;
    }

    /**
     * couponTitle is declared among the accessors; field placement has no effect on mapping, and
     * it has a getter but no setter.
     */
    public String couponTitle;

    public int getBeautyType() {
        return beautyType;
    }

    public String getCurrencyTitle() {
        return currencyTitle;
    }

    public String getCurrencyPrice() {
        return currencyPrice;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getBeautyTitle() {
            return beautyTitle;
        }

    public String getDcoin() {
        return dcoin;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getBtId() {
        return btId;
    }

    public String getBtName() {
        return btName;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setDcoin(String dcoin) {
        this.dcoin = dcoin;
    }

    public List<OrderInclueSeriviceResp> getService() {
        return service;
    }

    public String getReserveTimeStr() {
        return reserveTimeStr;
    }

    public String getBeautyAddress() {
        return beautyAddress;
    }

    public String getPrice() {
        return price;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getBeautyPrice() {
        return beautyPrice;
    }

    public String getBeautyName() {
        return beautyName;
    }

    public String getBeautyId() {
        return beautyId;
    }

    public void setBeautyId(String beautyId) {
        this.beautyId = beautyId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public void setBeautyAddress(String beautyAddress) {
        this.beautyAddress = beautyAddress;
    }

    public void setBtId(String btId) {
        this.btId = btId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setBtName(String btName) {
        this.btName = btName;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setBeautyName(String beautyName) {
        this.beautyName = beautyName;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setService(List<OrderInclueSeriviceResp> service) {
        this.service = service;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setReserveTimeStr(String reserveTimeStr) {
        this.reserveTimeStr = reserveTimeStr;
    }

}
