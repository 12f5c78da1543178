/*
 * Store header data whose keys mostly carry a fmt_ prefix, mapped to province, city, area and
 * three cid fields. distance and stoid read keys of the same name, and all values are strings.
 */
package com.zennerel.client.model.net.bargain_module;

import com.google.gson.annotations.SerializedName;

/**
 * FileName: BaiYeStoreInfoEntity<br>
 */

public class BaiYeStoreInfoEntity {

    @SerializedName("store_img")
    public String storeImg;

    @SerializedName("store_name")
    public String storeName;

    @SerializedName("fmt_province")
    public String province;

    @SerializedName("fmt_city")
    public String city;

    @SerializedName("fmt_area")
    public String area;

    @SerializedName("fmt_cid1")
    public String cid1;

    @SerializedName("fmt_cid2")
    public String cid2;

    @SerializedName("fmt_cid3")
    public String cid3;

    public String distance;

    public String stoid;
}
