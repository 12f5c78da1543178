package com.zennerel.client.model.net.recharge_module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 美多多储值（响应）
 */
public class MDDRechargeResp {

    //充值规格
    @SerializedName("list")
    public List<AmountEntity> dataList;


    //规则描述
    @SerializedName("rule_msg")
    public String ruleDesc;

}
