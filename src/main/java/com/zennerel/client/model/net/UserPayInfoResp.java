/*
 * Holds the details of one bill payment as public fields, each also read through a getter.
 */
package com.zennerel.client.model.net;

/**
 * 买单支付信息
 */
public class UserPayInfoResp {

    /**
     * Amounts are kept as text, so callers must parse them before doing any arithmetic.
     */
    public String actualMoney;
    public String explain;
    public String needPayDcoin;
    public boolean member;

    public String getActualMoney() {
        return actualMoney;
    }

    public String getExplain() {
        return explain;
    }

    public String getNeedPayDcoin() {
        return needPayDcoin;
    }

    public boolean isMember() {
        return member;
    }
}
