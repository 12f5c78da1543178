/*
 * One page of retail goods: the product list, the banner image strings, and a has_next flag that
 * isLoadMore() turns into a boolean for paging.
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewRetailGoodsListResp {
    @SerializedName("list")
    public List<NewRetailGoodsInfo> goodsList;
    @SerializedName("banner")
    public List<String> bannerList;
    @SerializedName("has_next")
    public String hasNext;

    public List<String> getBannerList() {
        return bannerList;
    }

    public List<NewRetailGoodsInfo> getGoodsList() {
        return goodsList;
    }

    public String getHasNext() {
        return hasNext;
    }

    /**
     * Only the exact string "1" gives true. "0", null or any other text returns false.
     */
    public boolean isLoadMore(){
        return TextUtils.equals(hasNext,"1");
    }
    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public void setGoodsList(List<NewRetailGoodsInfo> goodsList) {
        this.goodsList = goodsList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }
}
