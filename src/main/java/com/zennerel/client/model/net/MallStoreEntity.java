/*
 * Gson-mapped store record in which snake_case JSON keys such as sale_uid and goods_list bind to
 * camelCase public fields. The store's goods arrive as a list of GoodsInfoEntity.
 */
package com.zennerel.client.model.net;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.model.GoodsInfoEntity;

import java.util.List;

public class MallStoreEntity {

    @SerializedName("sale_uid")
    public String uid;
    @SerializedName("sale_name")
    public String storeName;
    @SerializedName("sale_img")
    public String storeImg;
    @SerializedName("goods_list")
    public List<GoodsInfoEntity> goodsList;
    @SerializedName("goods_num")
    public String goodsNum;
    /**
     * With no SerializedName, this binds to a JSON key spelled exactly shareInfo.
     */
    public String shareInfo;

    public String getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(String shareInfo) {
        this.shareInfo = shareInfo;
    }
}
