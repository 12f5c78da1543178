/*
 * Describes the red envelope balance and withdrawal terms: raw and formatted balance, a withdraw
 * flag, a message, a fee, a minimum amount, a voucher flag, a total and a nested bank card entity.
 * Every amount stays a string, so the caller must parse it before any arithmetic or comparison;
 * isCanWithdraw is the only method that interprets a value.
 */
package com.zennerel.client.model.net.redenvelope_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.model.net.common_module.BankCardInfoEntity;

public class RenEnvelopeBalanceInfoResp {

    /**
     * balance : 0.00
     * fmt_balance : 0.00
     * is_withdraw : 2
     * msg :
     * withdraw_fee : 1
     * withdraw_limit_min : 100.00
     * withdraw_voucher : 1
     * money_total : 12.00
     * withdraw_voucher_info
     */

    public String balance;
    @SerializedName("fmt_balance")
    public String formatBlance;
    @SerializedName("is_withdraw")
    public String isWithdraw;
    @SerializedName("msg")
    public String message;
    @SerializedName("withdraw_fee")
    public String withdrawFee;
    @SerializedName("withdraw_limit_min")
    public String minLimitWithdraw;
    @SerializedName("withdraw_voucher")
    public String withdrawVoucher;
    @SerializedName("money_total")
    public String totalMoney;
    /**
     * The withdraw_voucher_info object is parsed into BankCardInfoEntity and stays null when the
     * key is missing.
     */
    @SerializedName("withdraw_voucher_info")
    public BankCardInfoEntity bankCardInfo;

    public String getBalance() {
        return balance;
    }

    public BankCardInfoEntity getBankCardInfo() {
        return bankCardInfo;
    }

    public String getFormatBlance() {
        return formatBlance;
    }

    public String getIsWithdraw() {
        return isWithdraw;
    }

    public String getMessage() {
        return message;
    }

    public String getMinLimitWithdraw() {
        return minLimitWithdraw;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getWithdrawFee() {
        return withdrawFee;
    }

    public String getWithdrawVoucher() {
        return withdrawVoucher;
    }

    public boolean isCanWithdraw(){
        // True only for the string 1; the sample value 2 in the field notes, a null value or an
        // empty one all read as false.
        return TextUtils.equals(isWithdraw, "1");
    }

}
