/*
 * Gson model of the withdrawal configuration, which both NewRetailWithdrawResp and PostalShowResp
 * receive under the key withdrawCfgInfo. It holds a minimum amount, seven numbered charge and
 * charge-money pairs plus a final charge, the monthly withdrawal day and a charge type, all as raw
 * Strings. It is Serializable, as PostalShowResp, which holds it, requires.
 */
package com.zennerel.client.model.net.withdraw;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IntervalOfPoundage implements Serializable{

    /** 最少提现 */
    @SerializedName("WITHDRAW_MIN")
    public String withdrawMin;

    /**
     * Pair n is WITHDRAW_CHARGE_n together with WITHDRAW_CHARGE_MONEY_n, for n from 1 to 7. A key
     * absent from the JSON leaves its field null, so a shorter table shows up as null pairs.
     */
    @SerializedName("WITHDRAW_CHARGE_1")
    public String withdrawCharge1;

    @SerializedName("WITHDRAW_CHARGE_MONEY_1")
    public String withdrawChargeMoney1;

    @SerializedName("WITHDRAW_CHARGE_2")
    public String withdrawCharge2;

    @SerializedName("WITHDRAW_CHARGE_MONEY_2")
    public String withdrawChargeMoney2;

    @SerializedName("WITHDRAW_CHARGE_3")
    public String withdrawCharge3;

    @SerializedName("WITHDRAW_CHARGE_MONEY_3")
    public String withdrawChargeMoney3;

    @SerializedName("WITHDRAW_CHARGE_4")
    public String withdrawCharge4;

    @SerializedName("WITHDRAW_CHARGE_MONEY_4")
    public String withdrawChargeMoney4;

    @SerializedName("WITHDRAW_CHARGE_5")
    public String withdrawCharge5;

    @SerializedName("WITHDRAW_CHARGE_MONEY_5")
    public String withdrawChargeMoney5;

    @SerializedName("WITHDRAW_CHARGE_6")
    public String withdrawCharge6;

    @SerializedName("WITHDRAW_CHARGE_MONEY_6")
    public String withdrawChargeMoney6;

    @SerializedName("WITHDRAW_CHARGE_7")
    public String withdrawCharge7;

    @SerializedName("WITHDRAW_CHARGE_MONEY_7")
    public String withdrawChargeMoney7;
    /**
     * This is the charge after pair 7, and it is the only field in this class with a getter and
     * setter.
     */
    @SerializedName("WITHDRAW_CHARGE_LAST")
    public String withdrawChargeLast;
    /** 每个月提现日 */
    @SerializedName("WITHDRAW_OPEN_DAY")
    public String withdrawOpenDay;

    /** 提现手续费金额：0/手续费金额 */
    @SerializedName("WITHDRAW_OPEN_TYPE")
    public String withdrawOpenType;

    public String getWithdrawChargeLast() {
        return withdrawChargeLast;
    }

    public void setWithdrawChargeLast(String withdrawChargeLast) {
        this.withdrawChargeLast = withdrawChargeLast;
    }
}
