/*
 * One withdrawal record row: applied and actual amounts, times, a shortened bank number, raw and
 * formatted status, a title and type fields. Gson fills it; only some fields have getters, and the
 * rest are read directly.
 */
package com.zennerel.client.model.net.redenvelope_module;

import com.google.gson.annotations.SerializedName;

public class RedEnvelopeWithdrawRecordEntity {

    /**
     * The only field with a setter, so a caller can overwrite the type after parsing; with no
     * annotation, Gson reads it from the key type.
     */
    public String type;
    /**
     * actual_money : 0.00
     * apply_money : 100.00
     * fmt_status : 审核不通过
     * id : 23
     * status : 2
     */

    @SerializedName("actual_money")
    public String actualMoney;
    @SerializedName("apply_money")
    public String applyMoney;
    @SerializedName("apply_time")
    public String applyTime;
    @SerializedName("bank_number_short")
    public String bankNumberShort;
    public String finshtime;
    @SerializedName("fmt_status")
    public String formatStatus;
    public String id;
    public String status;
    public String title;
    /**
     * typeStr, add_time and dcoin_money have no getters and keep their JSON key spelling as field
     * names.
     */
    public String typeStr;
    public String add_time;
    public String dcoin_money;

    public String getActualMoney() {
        return actualMoney;
    }

    public String getApplyMoney() {
        return applyMoney;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getBankNumberShort() {
        return bankNumberShort;
    }

    public String getFinshtime() {
        return finshtime;
    }

    public String getFormatStatus() {
        return formatStatus;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    /**
     * 1:红包提现 2:智慧币提取
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
