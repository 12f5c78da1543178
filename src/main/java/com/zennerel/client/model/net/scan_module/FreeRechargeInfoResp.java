/*
 * Holds a recharge amount and its explanation text as strings, read through getters.
 */
package com.zennerel.client.model.net.scan_module;

public class FreeRechargeInfoResp {


    public String explain;
    public String money;

    public String getExplain() {
        return explain;
    }

    public String getMoney() {
        return money;
    }
}
