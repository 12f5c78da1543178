/*
 * Gson-mapped page of goods, banner image strings and a string paging flag that hasNextPage turns
 * into a boolean.
 */
package com.zennerel.client.model.net.fanbeihua_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PurchaseOrderGoodsResp {

    @SerializedName( "list" )
    public List<ReimburseGoodsInfoEntity> dataList;
    /** 轮播图 */
    public List<String> banner;
    /** 0表示没有更多了，1表示有更多 */
    @SerializedName( "has_next" )
    public String hasNext;

    /**
     * A missing has_next key leaves the field null, which gives false and so ends paging.
     */
    public boolean hasNextPage() {
        return TextUtils.equals( hasNext, "1" );
    }

}
