/*
 * Store record parsed by Gson; being Serializable with only String fields, a whole instance can go
 * through Java serialization, for example as an Android Intent extra.
 */
package com.zennerel.client.model.net.o2o_module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreEntity implements Serializable {

    public String id;
    @SerializedName("store_name")
    public String storeName;                    // 商家名称
    @SerializedName("store_img")
    public String storeImg;                     // 商家头像
    public String address;                      // 商家地址
    public String distance;                     // 距离

}
