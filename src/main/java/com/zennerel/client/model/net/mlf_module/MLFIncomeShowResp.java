package com.zennerel.client.model.net.mlf_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Withdrawal overview. money_total fills totalIncome and explain fills explanation.
 */
public class MLFIncomeShowResp {
    /**
     * balance	string		账户余额
     * withdraw_fee	string		提现手续费
     * money_total	string		考核达标金额
     * withdraw_status	int		1=达标,0=不达标
     * prompt	string		提示
     * explain	string		说明
     * limit_amount	string		最低提现金额
     */
    public String balance;

    @SerializedName("withdraw_fee")
    public String withdrawFee;

    @SerializedName("money_total")
    public String totalIncome;
    @SerializedName("withdraw_status")
    public String withdrawStatus;

    public String prompt;
    @SerializedName("explain")
    public String explanation;
    @SerializedName("limit_amount")
    public String limitAmount;

    /**
     * Withdrawal is allowed only when withdraw_status is "1". "0", null or empty all block it.
     */
    public boolean canGetCash() {
        return TextUtils.equals("1", withdrawStatus);
    }
}
