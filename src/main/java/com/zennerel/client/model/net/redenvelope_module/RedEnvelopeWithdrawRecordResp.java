/*
 * One page of withdrawal records from the list key, with has_next turned into a boolean by
 * isNextPage.
 */
package com.zennerel.client.model.net.redenvelope_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedEnvelopeWithdrawRecordResp {
    /**
     * list
     * has_next
     */

    @SerializedName("list")
    public List<RedEnvelopeWithdrawRecordEntity> dataList;
    @SerializedName("has_next")
    public String hasNext;

    public List<RedEnvelopeWithdrawRecordEntity> getDataList() {
        return dataList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public boolean isNextPage(){
        // Null or any value other than 1 gives false, so paging stops.
        return TextUtils.equals(hasNext,"1");
    }
}
