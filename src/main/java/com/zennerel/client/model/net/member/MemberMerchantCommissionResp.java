/*
 * Holds the Gson-bound response for the member commission application screen. The string flags
 * can_apply and has_next are read through isCanApply and hasNextPage, and each list entry becomes
 * a MerchantCommissionEntity row.
 */
package com.zennerel.client.model.net.member;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description 会员佣金申请
 */
public class MemberMerchantCommissionResp {

    /**
     * Returns true only when can_apply is exactly "1". A missing key leaves the field null, which
     * yields false.
     */
    public boolean isCanApply() {
        return TextUtils.equals(canApply, "1");
    }

    public boolean hasNextPage() {
        return TextUtils.equals(hasNext, "1");
    }

    /**
     * can_apply : 1
     * prompt : 3.2-3.7日在线申请，去查看我的申请记录
     * list : [{"id":"2","uid":"161","company":"商户提现","merchant":"商户提现","type":"1","status":"1","status_str":"待审核","radio_str":"30%","radio":"30","reduce_radio":"3450.00","reason":"服务商","explain":"ssssssss","is_change":"2","add_time":"2019-03-06 15:14:00","apply_total":"54000.00"}]
     */

    @SerializedName("can_apply")
    public String canApply;
    public String prompt;
    @SerializedName("has_next")
    public String hasNext;
    @SerializedName("list")
    public List<MerchantCommissionEntity> dataList;

}
