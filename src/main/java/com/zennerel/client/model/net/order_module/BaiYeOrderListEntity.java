/*
 * Holds one page of orders from the "list" key, with has_next telling the caller whether more
 * pages exist.
 */
package com.zennerel.client.model.net.order_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaiYeOrderListEntity {

    @SerializedName("has_next")
    public String hasNext;

    @SerializedName("list")
    public List<BaiYeOrderInfoEntity> dataList;

    /**
     * True only when has_next is exactly "1"; null or "0" stop paging.
     */
    public boolean isNextPage() {
        return TextUtils.equals(hasNext, "1");
    }

    public List<BaiYeOrderInfoEntity> getBaiYeOrderList() {
        return dataList;
    }

}
