/*
 * Gson-mapped set of three rule texts, read from the refund, voucher and pt_only_master keys into
 * renamed fields and returned unchanged by plain getters; a key absent from the JSON leaves its
 * field null.
 */
package com.zennerel.client.model.net.fanbeihua_module;

import com.google.gson.annotations.SerializedName;

/**
 * Description : 规则说明
 */
public class RuleExplainEntity {

    @SerializedName( "refund" )
    public String ruleRefund;           /* 退款规则说明 */
    @SerializedName( "voucher" )
    public String ruleVoucher;          /* 订单赠送抵用券说明 */
    @SerializedName( "pt_only_master" )
    public String rulePintuanMaster;    /* 首次开团说明，开团有活动说明，拼团无活动说明 */

    public String getRuleRefund() {
        return ruleRefund;
    }

    public String getRuleVoucher() {
        return ruleVoucher;
    }

    public String getRulePintuanMaster() {
        return rulePintuanMaster;
    }
}
