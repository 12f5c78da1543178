/*
 * Holds the beauty module page response in three lists: navigation entries, banners and grouped
 * service sections. Each list is read from a short JSON key.
 */
package com.zennerel.client.model.net.homepage_module.beauty_module;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.model.net.BannerResp;

import java.util.List;

public class BeautyEntityResp {

    /**
     * The navigation list comes from the key "nav". It is null when that key is absent.
     */
    @SerializedName("nav")
    public List<BeautyNavigateEntity> navigateList;
    /**
     * The banner items reuse BannerResp from the parent net package.
     */
    @SerializedName("banner")
    public List<BannerResp> bannerList;
    @SerializedName("list")
    public List<BeautyListEntity> beautyList;

    public List<BeautyNavigateEntity> getNavigateList() {
        return navigateList;
    }

    public List<BannerResp> getBannerList() {
        return bannerList;
    }

    public List<BeautyListEntity> getBeautyList() {
        return beautyList;
    }
}
