/*
 * Page of goods from one store: the store info, the list key as goods entries, and has_next as
 * text.
 */
package com.zennerel.client.model.net.bargain_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * FileName: BaiYeMoreGoodsListResp<br>
 */

public class BaiYeMoreGoodsListResp {

    public BaiYeStoreInfoEntity store;

    @SerializedName("list")
    public List<BaiYeGoodsInfoEntity> goodsList;

    @SerializedName("has_next")
    public String hasNext;

    public boolean hasNextPage() {
        // True only when has_next equals "1".
        return TextUtils.equals(hasNext, "1");
    }

}
