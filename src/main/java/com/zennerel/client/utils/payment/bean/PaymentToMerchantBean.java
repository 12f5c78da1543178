/*
 * Holds the merchant discount rules for offline payment as bound from JSON: a has_next flag and a
 * list of discount rules read from the discountList key, plus a small scan-type holder. Every
 * value, including prices and ratios, is kept as a string.
 */
package com.zennerel.client.utils.payment.bean;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

/**
 *
 * 线下支付(展示商户信息)
 */
public class PaymentToMerchantBean extends BaseBean {

    /**
     * has_next : 0
     * discountList : [{"discount_id":"1","name":"消费满100折减10元","money_exchange":"","offer_type":"1","achieve_price":"100.00","reduce_ratio":"","reduce_type":"1","explain":"享受线下支付折减10元"},{"discount_id":"2","name":"消费满10元折减1元","money_exchange":"","offer_type":"1","achieve_price":"10.00","reduce_ratio":"","reduce_type":"1","explain":"享受线下支付折减1元"},{"discount_id":"3","name":"消费满1元折减9毛","money_exchange":"","offer_type":"1","achieve_price":"1.00","reduce_ratio":"","reduce_type":"1","explain":"享受线下支付折减0.9元"},{"discount_id":"4","name":"满10元，1元换33钻抵扣","money_exchange":"1","offer_type":"2","achieve_price":"1.00","reduce_ratio":"1.0000","reduce_type":"","explain":"享受线下支付33钻抵扣"},{"discount_id":"5","name":"满100元，1元换3钻抵扣","money_exchange":"1","offer_type":"2","achieve_price":"1.00","reduce_ratio":"3.0000","reduce_type":"","explain":"享受线下支付3钻抵扣"},{"discount_id":"6","name":"满10元，1元换2钻抵扣","money_exchange":"1","offer_type":"2","achieve_price":"1.00","reduce_ratio":"2.0000","reduce_type":"","explain":"享受线下支付2钻抵扣"}]
     */

    public String has_next;
    /**
     * Binds the JSON key discountList to the field list, so renaming the field does not change the
     * key.
     */
    @SerializedName("discountList")
    public List<DiscountRuleInfoBean> list;

    /**
     * One discount rule. Amounts such as achieve_price "100.00" and reduce_ratio "3.0000" arrive
     * as strings and may be empty, so callers must parse and check them before doing arithmetic.
     */
    public class DiscountRuleInfoBean extends BaseBean{
        /**
         * discount_id : 1
         * name : 消费满100折减10元
         * money_exchange :
         * offer_type : 1
         * achieve_price : 100.00
         * reduce_ratio :
         * reduce_type : 1
         * explain : 享受线下支付折减10元
         */

        public String discount_id;
        public String name;
        public String money_exchange;
        public String offer_type;
        public String achieve_price;
        public String reduce_ratio;
        public String reduce_type;
        public String explain;

    }

    /**
     * Separate holder nested here; none of the fields of PaymentToMerchantBean refers to it.
     */
    public class SeatInfoBean extends BaseBean{

        public String scanType;
    }
}
