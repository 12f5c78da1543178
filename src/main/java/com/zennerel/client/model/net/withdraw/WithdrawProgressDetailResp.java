/*
 * Gson model of one withdrawal record's progress: raw and display status, method, apply and finish
 * times, requested and actual amounts, and commission.
 */
package com.zennerel.client.model.net.withdraw;

import com.google.gson.annotations.SerializedName;

public class WithdrawProgressDetailResp {

    public String title;
    public String status;
    /*** 待处理、申请成功、正在提现、申请失败、驳回*/
    @SerializedName(value = "fmt_status")
    public String fmtStatus;
    /** 提现方式 */
    @SerializedName(value = "fmt_way")
    public String fmtWay;
    @SerializedName(value = "apply_time")
    public String applyTime;
    /**
     * Has no annotation, so Gson maps the JSON key finshtime exactly as written.
     */
    public String finshtime;
    /*** 申请提现*/
    @SerializedName(value = "apply_money")
    public String applyMoney;
    /** 实际转账金额 */
    @SerializedName(value = "actual_money")
    public String actualMoney;
    public String commission;
}
