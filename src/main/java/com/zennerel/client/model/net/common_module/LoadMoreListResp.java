/*
 * Generic page wrapper: list holds rows of type T, and has_next tells whether another page
 * follows.
 */
package com.zennerel.client.model.net.common_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.market.RestaurantSharing.bean.RestaurantSharingBean;

import java.util.ArrayList;
import java.util.List;

public class LoadMoreListResp<T> {
    @SerializedName("has_next")
    public String hasNext;
    @SerializedName("share_str")
    public String shareInfo;

    /**
     * T is erased at runtime, so Gson needs the full parameterized type to build T rows.
     * getDataList returns null when the key was absent.
     */
    public List<T> list;
    /*商品拼团*/
    public List<RestaurantSharingBean.GoodsInfoBean> list_ptm = new ArrayList<>();

    public List<T> getDataList() {
        return list;
    }

    public boolean hasNextPage() {
        return TextUtils.equals(hasNext, "1");
    }
}
