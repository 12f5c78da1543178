/*
 * Bank card details read from snake_case JSON keys. isBindBankCard tells whether card data is
 * present.
 */
package com.zennerel.client.model.net.common_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BankCardInfoEntity {
    @SerializedName("bank_name")
    public String bankName;
    @SerializedName("bank_number")
    public String bankNumber;
    @SerializedName("bank_number_short")
    public String bankNumberShort;
    @SerializedName("user_name")
    public String userName;

    public String getBankName() {
        return bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getBankNumberShort() {
        return bankNumberShort;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * True only when both bankName and bankNumber are non-null and non-empty. bankNumberShort and
     * userName are not checked, so a reply with only the short number counts as unbound.
     */
    public boolean isBindBankCard() {
        return !TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(bankNumber);
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public void setBankNumberShort(String bankNumberShort) {
        this.bankNumberShort = bankNumberShort;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
