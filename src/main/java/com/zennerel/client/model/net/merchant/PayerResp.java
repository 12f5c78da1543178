/*
 * Holds the payer name, read from the nickname JSON key.
 */
package com.zennerel.client.model.net.merchant;

import com.google.gson.annotations.SerializedName;

public class PayerResp {
    @SerializedName("nickname")
    public String payerName;

    public String getPayerName() {
        return payerName;
    }
}
