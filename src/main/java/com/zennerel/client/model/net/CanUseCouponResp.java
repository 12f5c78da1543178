/*
 * Holds the list of coupons the user can use.
 */
package com.zennerel.client.model.net;

import java.util.List;

/**
 * 可用优惠券
 */
public class CanUseCouponResp {

    /**
     * Stays null when the response has no list, so callers must check before iterating.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One coupon entry.
     */
    public static class ListBean {

        /**
         * money, couponMoney and overtime are strings, so any amount or date logic needs parsing
         * first.
         */
        public String money;
        public String prompt;
        public String couponMoney;
        /**
         * id identifies the coupon that is chosen.
         */
        public String id;
        public String overtime;
        public String typeDesc;

        public String getMoney() {
            return money;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public String getId() {
            return id;
        }

        public String getOvertime() {
            return overtime;
        }

        public String getTypeDesc() {
            return typeDesc;
        }
    }
}
