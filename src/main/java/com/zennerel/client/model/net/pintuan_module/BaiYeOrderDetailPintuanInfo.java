/*
 * Group-buy part of an order detail reply, bound by Gson; countdown and users use their field
 * names as keys, and every other value, counts included, is a string.
 */
package com.zennerel.client.model.net.pintuan_module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaiYeOrderDetailPintuanInfo {

    public String countdown;
    @SerializedName("pt_btn")
    public String pintuanButton;       //拼团中：0  拼团成功：1
    @SerializedName("pt_status")
    public String pintuanStatus;       //拼团成功、拼团失败、拼团中
    @SerializedName("differ_num")
    public String differNum;           //差多少人成团
    public List<BaiYeOrderDetailUserEntity> users;
}
