/*
 * Holds a balance, a currency label and an explanation as strings; the balance is not parsed here,
 * so any numeric use needs conversion by the caller.
 */
package com.zennerel.client.model.net.scan_module;

public class OneCardTransferResp {

    /**
     * balance : 0
     * currency : 美币
     * explain : 美币大小美币大小美币大小美币大小美币大小美币大小美币大小美币大小美币大小美币大小美币大小美币大小美币大小美币大小美币大小美币大小美币大小美币大小美币大小美币大小美币大小美币大小美币大小美币大小美币大小美币大小美币大小美币大小
     */

    public String balance;
    public String currency;
    public String explain;

    public String getBalance() {
        return balance;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExplain() {
        return explain;
    }
}
