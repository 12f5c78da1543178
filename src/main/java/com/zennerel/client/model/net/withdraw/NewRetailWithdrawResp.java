/*
 * Gson model of the withdrawal page response: balances, pending and frozen amounts, fee, a
 * permission flag and the nested IntervalOfPoundage config. Amounts stay Strings as the server
 * sends them. isCanWithdraw is the only derived value.
 */
package com.zennerel.client.model.net.withdraw;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class NewRetailWithdrawResp {

    /**
     * explain and the other unannotated fields take their JSON key from the field name, so
     * renaming one breaks parsing.
     */
    public String explain;
    @SerializedName("allow_withdrawal")
    public String allowWithdrawal;
    /** 普通合伙人、金牌合伙人、区域合伙人、省级合伙人、代理商、创业、城市合伙人标识*/
    @SerializedName("agent_statement")
    public String agentStatement;
    /*** 明点账户余额*/
    @SerializedName("mdd_balance")
    public String mddBalance;
    /*** 云钻待返*/
    @SerializedName("money_goods")
    public String waitBackMoney;
    /*** 合伙人收益提成*/
    @SerializedName("money_agent")
    public String moneyAgent;
    /*** 代金券金额*/
    @SerializedName("voucher_num")
    public String voucherNum;
    /*** 可提现金额*/
    @SerializedName("money_wallet")
    public String walletMoney;
    /*** 明点待返*/
    @SerializedName("money_back")
    public String backMoney;
    //申请提现之后冻结的钱
    @SerializedName("wait_money")
    public String waitMoney;
    /*** 是否是团长     1不是  其他是*/
    public String is_colonel;
    /**余额*/
    public String balance;
    /*** 新分佣无权限之前所有可提内容*/
    @SerializedName("money_wallet_all")
    public String allWalletMoney;  //新分佣无权限之前所有可提
    /*** 新分佣消费者可提现金额*/
    @SerializedName("consume_all")
    public String consumeAll;   //新分佣消费者可提现金额  默认开启
    /*** 新分佣合伙人可提现金额*/
    @SerializedName("money_agent_all")
    public String moneyAgentAll;   //新分佣合伙人可提现金额
    /*** 提现手续费*/
    @SerializedName("withdraw_fee")
    public String withdrawFee;

    /*** 提现配置*/
    @SerializedName("withdrawCfgInfo")
    public IntervalOfPoundage intervalOfPoundage;

    /**
     * Returns true only when allow_withdrawal is exactly "1". TextUtils.equals accepts null, so a
     * missing key gives false, and so does a value such as "01" or " 1".
     */
    public boolean isCanWithdraw(){
        return TextUtils.equals(allowWithdrawal,"1" );
    }
}
