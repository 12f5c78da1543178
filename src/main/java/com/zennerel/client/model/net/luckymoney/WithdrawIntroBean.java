/*
 * Withdrawal intro response that mixes plain-named fields with snake_case keys mapped through
 * @SerializedName, plus nested member tips typed as MemberRedEnvelopeResp. Two derived checks read
 * the decoded state: canGetCash reads the withdraw_status string and isDisableProxy reads the int
 * status.
 */
package com.zennerel.client.model.net.luckymoney;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.model.net.member.MemberRedEnvelopeResp;

public class WithdrawIntroBean {

    public String money_total;
    public String balance;
    public String msg;
    public String explain;
    public int status;

    @SerializedName("member_tips")
    public MemberRedEnvelopeResp memberTips;

    public MemberRedEnvelopeResp getMemberTips() {
        return memberTips;
    }

    public String getExplain() {
        return explain;
    }

    public String getWithdrawStatus() {
        return withdrawStatus;
    }

    @SerializedName("withdraw_status")
    public String withdrawStatus;

    @SerializedName("withdraw_limit_min")
    public String minLimitWithdraw;

    @SerializedName("withdraw_msg")
    public String withdrawMessage;

    @SerializedName("money_remain_total")
    public String totalRemainMoney;

    public String getMinLimitWithdraw() {
        return minLimitWithdraw;
    }

    public String getWithdrawMessage() {
        return withdrawMessage;
    }

    public String getTotalRemainMoney() {
        return totalRemainMoney;
    }

    public String getMoney_total() {
        return money_total;
    }

    public void setMoney_total(String money_total) {
        this.money_total = money_total;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setWithdrawStatus(String withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    /**
     * Goes through the getter, so it is true only when withdraw_status is exactly "1". A missing
     * key stays null and yields false.
     */
    public boolean canGetCash() {
        return getWithdrawStatus() != null && TextUtils.equals(getWithdrawStatus(), "1");
    }
    /**
     * status is an int, so a response without the status key leaves it at 0. This then returns
     * true, the same as an explicit 0.
     */
    public boolean isDisableProxy() {
        return status ==0;
    }

}
