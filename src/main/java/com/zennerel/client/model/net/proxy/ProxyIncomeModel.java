/*
 * Pairs a level name with an income amount, both kept as text.
 */
package com.zennerel.client.model.net.proxy;

/**
 * 好友收益数据模型
 */
public class ProxyIncomeModel {

    public String levelName;
    public String incomePrice;      //定义为已支付的佣金

}
