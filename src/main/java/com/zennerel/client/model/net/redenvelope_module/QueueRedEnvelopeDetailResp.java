/*
 * Holds one page of QueueRedEnvelopeDetailEntity rows from the list key, along with the has_next
 * flag that isLoadMore reads.
 */
package com.zennerel.client.model.net.redenvelope_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QueueRedEnvelopeDetailResp {

    /**
     * list
     * has_next
     */
    @SerializedName("list")
    public List<QueueRedEnvelopeDetailEntity> dataList;
    @SerializedName("has_next")
    public String hasNext;

    public List<QueueRedEnvelopeDetailEntity> getDataList() {
        return dataList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public boolean isLoadMore(){
        // True only when hasNext equals 1; a missing, null or other value yields false, so paging
        // ends.
        return TextUtils.equals(hasNext, "1");
    }

}
