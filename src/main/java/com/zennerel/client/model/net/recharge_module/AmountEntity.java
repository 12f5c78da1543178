package com.zennerel.client.model.net.recharge_module;

/**
 * 储值数据模型
 */
public class AmountEntity {
    /** 价格 */
    public String money;
    /** 美多多 */
    public String mdd;
}
