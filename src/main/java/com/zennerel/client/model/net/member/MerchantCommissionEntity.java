package com.zennerel.client.model.net.member;

import com.google.gson.annotations.SerializedName;

/**
 * Entries of MemberMerchantCommissionResp.dataList.
 */
public class MerchantCommissionEntity {

    /**
     * id : 2
     * uid : 161
     * company : 商户提现
     * merchant : 商户提现
     * type : 1
     * status : 1
     * status_str : 待审核
     * radio_str : 30%
     * radio : 30
     * reduce_radio : 3450.00
     * reason : 服务商
     * explain : ssssssss
     * is_change : 2
     * add_time : 2019-03-06 15:14:00
     * apply_total : 54000.00
     */

    public String id;
    public String company;
    public String merchant;
    public String type;
    public String status;
    /**
     * status_str, radio_str, reduce_radio, add_time and apply_total map to renamed fields.
     * Changing those annotations breaks parsing.
     */
    @SerializedName("status_str")
    public String statusText;
    /**
     * radio_str is display text ("30%"), while radio carries the bare figure ("30"). Both are
     * strings.
     */
    @SerializedName("radio_str")
    public String radioContent;
    public String radio;
    @SerializedName("reduce_radio")
    public String reduceRadio;
    public String reason;
    public String explain;
    @SerializedName("add_time")
    public String addTime;
    @SerializedName("apply_total")
    public String totalApply;
}
