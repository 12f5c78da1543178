/*
 * Holds a transfer detail: actual, consumed and lur amounts, a change flag and an explanation as
 * strings, plus a list of Allot entries from the allot key. It has no methods, so callers read the
 * public fields directly.
 */
package com.zennerel.client.model.net.redenvelope_module;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.model.net.common_module.Allot;

import java.util.List;

/**
 * 红包转赠明细
 */
public class RedEnvelopeTrunDetailResp {



    /**
     * actual_money : 120.00
     * consume_money : 120.00
     * is_changed : 0
     */

    @SerializedName("actual_money")
    public String actualMoney;
    @SerializedName("consume_money")
    public String consumeMoney;
    @SerializedName("is_changed")
    public String isChanged;
    @SerializedName("lur_money")
    public String lurMoney;
    public String explain;
    @SerializedName("allot")
    public List<Allot> allots;




}
