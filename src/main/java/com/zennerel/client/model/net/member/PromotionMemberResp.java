/*
 * Carries the promotion earnings summary, with the explain array mapped to explainList.
 */
package com.zennerel.client.model.net.member;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionMemberResp {

    public String totalIncome;
    public String canExtract;
    @SerializedName("explain")
    public List<String> explainList;
}
