/*
 * Paged list response of ReleaseRedEnvelopeEntity rows, with the JSON msg key read into
 * description.
 */
package com.zennerel.client.model.net.luckymoney;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MDDReleaseRedEnvelopeResp {
    @SerializedName("has_next")
    public String hasNext;

    @SerializedName("money_remain")
    public String remainMoney;

    @SerializedName("msg")
    public String description;

    @SerializedName("list")
    public List<ReleaseRedEnvelopeEntity> dataList;

    /**
     * True only for the exact string "1"; null or "0" both stop paging.
     */
    public boolean hasLoadMore() {
        return TextUtils.equals(hasNext, "1");
    }
}
