/*
 * Holds reward amounts and a reward description, all as strings, with caching from BaseCacheBean.
 */
package com.zennerel.client.mine.coin.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;

public class PlatformCoinStatementBean extends BaseCacheBean {
    public String reward_coin_val2;
    public String reward_des;
    public String reward_mdcoin;
}
