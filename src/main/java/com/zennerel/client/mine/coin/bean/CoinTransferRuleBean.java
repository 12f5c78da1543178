/*
 * Holds an explanation text and a balance, both as strings.
 */
package com.zennerel.client.mine.coin.bean;

import com.zennerel.client.base.bean.BaseBean;

public class CoinTransferRuleBean extends BaseBean {
    public String explain;
    public String balance;
}
