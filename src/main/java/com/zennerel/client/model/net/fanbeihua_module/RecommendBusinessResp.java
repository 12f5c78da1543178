/*
 * Gson-mapped response that bundles several lists for one screen: categories, store entries,
 * banners and two BargainInfoEntity lists read from separate keys. It also holds a paging flag.
 * Any list whose key is absent stays null, so callers check before iterating, and setters let a
 * caller replace the category, store and banner lists after parsing.
 */
package com.zennerel.client.model.net.fanbeihua_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.model.net.BannerResp;
import com.zennerel.client.model.net.bargain_module.BargainInfoEntity;
import com.zennerel.client.model.net.category_module.BaiYeOneLevelCategoryEntity;

import java.util.List;

/**
 * Description : 精选商家响应
 */
public class RecommendBusinessResp {

    @SerializedName( "category" )
    public List<BaiYeOneLevelCategoryEntity> categoryList;/* 分类 */
    @SerializedName( "list" )
    public List<RecommendBusinessEntity> dataList;/* 精选商家数据集合 */

    /**
     * Both list_kj and list_pt deserialize into the same BargainInfoEntity type; only the JSON key
     * tells the two lists apart.
     */
    @SerializedName( "list_kj" )
    public List<BargainInfoEntity> bargainList;/* 同城砍价集合 */

    @SerializedName( "banner" )
    public List<BannerResp> bannerList;/* 轮播图数据 */

    @SerializedName( "list_pt" )
    public List<BargainInfoEntity> pintuanList;/* 同城拼团集合 */

    /** 0表示没有更多了，1表示有更多 */
    @SerializedName( "has_next" )
    public String hasNext = "1";

    public List<BannerResp> getBannerList() {
        return bannerList;
    }

    public List<BargainInfoEntity> getBargainList() {
        return bargainList;
    }

    public void setBannerList( List<BannerResp> bannerList ) {
        this.bannerList = bannerList;
    }

    public List<BaiYeOneLevelCategoryEntity> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList( List<BaiYeOneLevelCategoryEntity> categoryList ) {
        this.categoryList = categoryList;
    }

    public List<RecommendBusinessEntity> getDataList() {
        return dataList;
    }

    public void setDataList( List<RecommendBusinessEntity> dataList ) {
        this.dataList = dataList;
    }

    public List<BargainInfoEntity> getPintuanList() {
        return pintuanList;
    }

    /**
     * Because hasNext starts as "1", a response built through the no-argument constructor without
     * a has_next key reports another page; a value other than "1", null included, ends paging.
     */
    public boolean hasNextPage() {
        return TextUtils.equals( hasNext, "1" );
    }

}
