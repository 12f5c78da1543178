/*
 * Raw string values from JSON: card_money fills oneCardMoney and lur_money fills money.
 */
package com.zennerel.client.model.net.mlf_module;

import com.google.gson.annotations.SerializedName;

public class LurInfoEntity {
    public String explain;
    public String num;
    public String title;
    @SerializedName("card_money")
    public String oneCardMoney;
    @SerializedName("lur_money")
    public String money;
}
