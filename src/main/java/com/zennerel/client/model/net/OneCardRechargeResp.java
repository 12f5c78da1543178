/*
 * Recharge options: two ratio strings, a rule message read from rule_msg, and special_list, which
 * holds RechargeInfoBean amount rows.
 */
package com.zennerel.client.model.net;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.base.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class OneCardRechargeResp {
    public String ratio;
    public String ratio_mdd;
    @SerializedName("rule_msg")
    public String ruleDesc;
    /**
     * Starts as an empty ArrayList, so a directly constructed object never has a null list. A
     * deserializer may still replace it, including with null if the JSON says so.
     */
    public List<RechargeInfoBean> special_list = new ArrayList<>();

    public static class RechargeInfoBean extends BaseBean{
        public String mdd;
        public String payconsume;
        public String rt_mdd;
        public String rt_payconsume;
        public String money;
    }

}
