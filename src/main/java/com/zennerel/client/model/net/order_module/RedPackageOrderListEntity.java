/*
 * Holds one page of list items from the "list" key plus the has_next paging flag. Its shape
 * matches BaiYeOrderListEntity, but the item type differs.
 */
package com.zennerel.client.model.net.order_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedPackageOrderListEntity {

    @SerializedName("has_next")
    public String hasNext;

    @SerializedName("list")
    public List<RedPackageOrderListItemEntity> redPackageOrderList;

    /**
     * Only "1" continues paging; null or any other value ends it.
     */
    public boolean isNextPage() {
        return TextUtils.equals(hasNext, "1");
    }

    public List<RedPackageOrderListItemEntity> getRedPackageOrderList() {
        return redPackageOrderList;
    }
}
