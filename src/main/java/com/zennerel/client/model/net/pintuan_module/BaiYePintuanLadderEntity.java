/*
 * One price tier of a group buy, bound by Gson; pt_info_id and total_num map to pintuanId and
 * totalNumber, and price arrives as a string, so callers parse it before doing arithmetic.
 */
package com.zennerel.client.model.net.pintuan_module;

import com.google.gson.annotations.SerializedName;

public class BaiYePintuanLadderEntity {

    @SerializedName("pt_info_id")
    public String pintuanId;

    public String price;

    @SerializedName("total_num")
    public String totalNumber;      //拼团人数

    public String getPintuanId() {
        return pintuanId;
    }

    public String getPrice() {
        return price;
    }

    public String getTotalNumber() {
        return totalNumber;
    }
}
