/*
 * Holds the refund detail sent by the server: status, refund amount, tip text, title and reason,
 * all kept as strings.
 */
package com.zennerel.client.model.net.member;

import com.google.gson.annotations.SerializedName;

public class MemberRefundDetailResp {

    /**
     * status : 1
     * refund_money : 10.00
     * tips : 申请已提交，正在审核中，预计1～3个工作日完成。
     * title : 申请已提交
     * reason : 所有商品都未使用
     */

    public String status;
    @SerializedName("refund_money")
    public String refundMoney;
    public String tips;
    public String title;
    public String reason;

}
