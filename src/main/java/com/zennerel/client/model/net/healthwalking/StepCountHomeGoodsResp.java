/*
 * One page of step-count home goods. The "list" array is parsed into StepCountHomeGoodsListInfo
 * items, beside an integer flag for the next page.
 */
package com.zennerel.client.model.net.healthwalking;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StepCountHomeGoodsResp {
    @SerializedName("list")
    public List<StepCountHomeGoodsListInfo> goodsList;
    @SerializedName("is_next_page")
    public int isNextPage;

    public List<StepCountHomeGoodsListInfo> getGoodsList() {
        return goodsList;
    }

    public int getIsNextPage() {
        return isNextPage;
    }

    /**
     * Only exactly 1 gives true. A missing "is_next_page" key leaves the field at 0, which gives
     * false.
     */
    public boolean isNextPage() {
        return this.isNextPage == 1;
    }
}
