/*
 * Carries an agent's order page decoded from JSON: the user's profile and totals, plus the orders
 * found under the key list, each decoded as an AgentsOrderModel.
 */
package com.zennerel.client.model.net.proxy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的代理-代理订单列表（响应参数）
 */
public class AgentsOrderListResp {

    public String icon;                         //头像
    @SerializedName("headerimg")
    public String headerImg;                    //头像
    public String mobile;                       //手机号码
    @SerializedName("nickname")
    public String nickName;                     //昵称
    public String totalIncome;                  //累计获得提成
    public String consumeMoney;                 //总付款
    /**
     * Left null when the key list is missing; an empty JSON array gives an empty list instead.
     */
    @SerializedName("list")
    public List<AgentsOrderModel> agentsOrderList;

    /**
     * 我的代理-代理订单详情（数据列表）
     */
    public static class AgentsOrderModel {
        /**
         * Every amount, state and number in an order is kept as raw text, with no parsing.
         */
        public String serviceName;              //项目名称
        public String payTime;                  //支付时间
        public String actualPrice;              //实付金额
        public String orderTotalIncome;         //获得佣金
        public String state;                    //状态
        public String orderNumber;              //订单编号
    }

}
