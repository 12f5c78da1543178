/*
 * Holds one invitation record parsed by Gson, with every value kept as a raw String. Fields
 * without @SerializedName are filled from JSON keys that match their Java names exactly.
 */
package com.zennerel.client.model.net.o2o_module;

import com.google.gson.annotations.SerializedName;

public class InviteBusinessDetailResp {

    public String person;                                   // 邀请人
    @SerializedName("mername")
    public String merName;                                  // 商家名称
    @SerializedName("logo")
    public String businessAvatar;                           // 商家头像链接
    public String mobile;                                   // 电话号码
    @SerializedName("fmt_status")
    public String businessStatus;                           // 商家邀请状态
    public String time;                                     // 邀请时间
    /**
     * Kept as a String, so any arithmetic needs an explicit parse first.
     */
    public String bonus;                                    // 奖励金额

}
