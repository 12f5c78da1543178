/*
 * One friend entry in a bargain record: the nickname, an avatar image from headerimg, the amount
 * cut from cut_price, and a date, all as strings.
 */
package com.zennerel.client.model.net.bargain_module;

import com.google.gson.annotations.SerializedName;

/**
 * FileName: BaiYeBargainDetailFriendEntity<br>
 */

public class BaiYeBargainDetailFriendEntity {

    @SerializedName("nickname")
    public String nickName;

    @SerializedName("headerimg")
    public String headerImg;

    @SerializedName("cut_price")
    public String cutPrice;

    public String date;
}
