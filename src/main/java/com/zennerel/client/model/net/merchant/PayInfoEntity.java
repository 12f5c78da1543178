/*
 * Read-only holder for commission text and a notice read from the be_careful key. Both getters
 * return the values unchanged.
 */
package com.zennerel.client.model.net.merchant;

import com.google.gson.annotations.SerializedName;

/**
 * "pay_info": {
 * "be_careful": "温馨提示",
 * "commission": "平台佣金"
 * }
 */

public class PayInfoEntity {
    public String commission;
    @SerializedName("be_careful")
    public String beCareful;

    public String getBeCareful() {
        return beCareful;
    }

    public String getCommission() {
        return commission;
    }
}
