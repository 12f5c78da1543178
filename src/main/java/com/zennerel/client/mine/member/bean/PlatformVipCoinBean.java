/*
 * Holds the three balance strings shown on the member page, plus the response keys that
 * yw_configuratoinWildcardBean matches to fill each one, defaulting missing balances to "0.00".
 */
package com.zennerel.client.mine.member.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;

public class PlatformVipCoinBean extends BaseCacheBean {

    public String wallet_balance;
    public String ecard_balance;
    public String mdd_balance;

    public static String PlatformVipCoinBean_Wallet_Key = "wallet_balance_model";
    public static String PlatformVipCoinBean_Ecard_Key = "payconsume_balance_model";
    public static String PlatformVipCoinBean_MDD_Key = "md_balance_model";

    public PlatformVipCoinBean() {
    }
}
