/*
 * Carries an agent's income summary decoded from JSON. Each public field is filled from its own
 * key, and createTime is read from the key createtime.
 */
package com.zennerel.client.model.net.proxy;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * 我的代理-代理收益（响应）
 */
public class AgentsMyIncomeResp {

    /**
     * Kept as text, unlike the two BigDecimal commission fields below.
     */
    public String totalIncome;              //累计收益
    public String agentPrice;               //代理佣金
    public String postalDate;               //邮政佣金
    public String canExtract;               //可提取
    @SerializedName("createtime")
    public String createTime;               //代理级别创建时间

    /**
     * 丽人年卡佣金
     */
    public BigDecimal beautyPrice;

    /**
     * 好友佣金
     */
    public BigDecimal friendPrice;
}
