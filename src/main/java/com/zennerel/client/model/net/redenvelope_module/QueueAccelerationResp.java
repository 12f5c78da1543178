/*
 * Carries a page description, a title and a subtitle, plus two ratio tables bound from the JSON
 * keys group and self into separate entity types.
 */
package com.zennerel.client.model.net.redenvelope_module;

import com.google.gson.annotations.SerializedName;

public class QueueAccelerationResp {
    @SerializedName("page_des")
    public String pageDesciptionUrl;
    public String title;
    @SerializedName("subtitle")
    public String subTitle;
    @SerializedName("group")
    public QueueQunZhuanEntity qunZhuanEntity;
    @SerializedName("self")
    public QueueZiZhuanEntity ziZhuanEntity;

}
