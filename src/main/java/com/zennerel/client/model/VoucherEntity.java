/*
 * Voucher data read by Gson: a code, an expiry time and a deletion tag string.
 */
package com.zennerel.client.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class VoucherEntity {
    @SerializedName("voucher_code") public String voucherCode;
    @SerializedName("voucher_over_time") public String voucherExpiredTime;
    @SerializedName("del_tag") public String isExpired;// 1已过期

    // 代金券是否过期
    public boolean isExpired() {
        // Only the exact string "1" counts, so null, empty or "0" all give false.
        return TextUtils.equals(isExpired, "1");
    }
}
