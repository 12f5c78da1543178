/*
 * Gson-mapped store entry: the short keys c1 to c3, store_img, store_name and stoid map onto
 * descriptive field names, while area and distance use their own names; every value stays a raw
 * string with no parsing or checks.
 */
package com.zennerel.client.model.net.fanbeihua_module;

import com.google.gson.annotations.SerializedName;

/**
 * Description : 精选商家
 */
public class RecommendBusinessEntity {

    @SerializedName( "c1" )
    public String categoryId1;
    @SerializedName( "c2" )
    public String categoryId2;
    @SerializedName( "c3" )
    public String categoryId3;
    @SerializedName( value = "store_img" )
    public String storeCover;
    @SerializedName( value = "store_name" )
    public String storeName;
    public String area;
    public String distance;
    @SerializedName( value = "stoid" )
    public String storeId;

}
