/*
 * Binds the total_income and surplus_income keys to two camelCase String fields.
 */
package com.zennerel.client.model.net;

import com.google.gson.annotations.SerializedName;

public class StoreIncomeResp {

    @SerializedName("total_income")
    public String totalIncome;
    @SerializedName("surplus_income")
    public String surplusIncome;
}
