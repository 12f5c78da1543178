/*
 * Holds one referred friend's profile and earnings as strings, plus a list of ListBean orders.
 * Each order has a price, pay time, service name, order number, share amount and state. The outer
 * totals and the list are independent: nothing here sums list entries into consumeMoney or
 * totalIncome. Setters store references as given, so a list passed to setList stays shared with
 * the caller.
 */
package com.zennerel.client.model.net;

import java.util.List;

public class FriendBenefitResp {

    public String nickname; //昵称
    public String mobile;//手机号
    /**
     * A string code, so compare it with equals; the picture comes from headerimg.
     */
    public String icon; //1普通 2vip
    public String headerimg;//头像
    public String consumeMoney;//消费金额
    public String totalIncome;//提成总收入
    /**
     * Null if unset. No method here supplies an empty list, so code that iterates it must check
     * first.
     */
    public List<ListBean> list;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getHeaderimg() {
        return headerimg;
    }

    public void setHeaderimg(String headerimg) {
        this.headerimg = headerimg;
    }

    public String getConsumeMoney() {
        return consumeMoney;
    }

    public void setConsumeMoney(String consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order under the friend. Every value, including the amounts, is a string, and state is a
     * raw code with no mapping here.
     */
    public static class ListBean {

        public String actualPrice;//支付金额
        public String payTime;//支付时间
        public String serviceName;//服务名称
        public String orderNumber;//订单号
        public String orderTotalIncome;//分成金额
        public String state;//订单状态

        public String getActualPrice() {
            return actualPrice;
        }

        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getOrderTotalIncome() {
            return orderTotalIncome;
        }

        public void setOrderTotalIncome(String orderTotalIncome) {
            this.orderTotalIncome = orderTotalIncome;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
