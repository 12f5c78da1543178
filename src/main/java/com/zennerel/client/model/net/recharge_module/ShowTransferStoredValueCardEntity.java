/*
 * Holds a wallet value and a tips text, both kept as strings.
 */
package com.zennerel.client.model.net.recharge_module;

/**
 * 转移至储值卡
 */
public class ShowTransferStoredValueCardEntity {

    public String wallet;   //待审核

    public String tips;      //具体提现规则
}
