/*
 * Page of income details holding the total money, the filter date, two FilterEntity option lists
 * and a has_next paging flag.
 */
package com.zennerel.client.model.net.agentmodule;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromoteMakerResp {

    @SerializedName("money_total")
    public String totalMoney;

    @SerializedName("list")
    public List<MakerDetailEntity> incomeDetailList;

    @SerializedName("filter_date")
    public String filterDate;

    @SerializedName("filter_agent")
    public List<FilterEntity> agentFilterList;

    @SerializedName("filter_friend")
    public List<FilterEntity> friendFilterList;

    @SerializedName("has_next")
    public String hasNext;

    public boolean hasNextPage() {
        // True only for the exact string "1"; a null or missing has_next gives false.
        return TextUtils.equals(hasNext, "1");
    }

}
