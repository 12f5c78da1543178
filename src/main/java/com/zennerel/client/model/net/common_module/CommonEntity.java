/*
 * Generic text row, used as the element type of the card list. Only the superior key is renamed,
 * to referrerPhone.
 */
package com.zennerel.client.model.net.common_module;

import com.google.gson.annotations.SerializedName;

public class CommonEntity {
    public String id; //项目ID/商品ID
    public String no; // 排行
    public String money; //金额
    public String idt;  //分享人头像地址/操作时间
    @SerializedName("superior")
    public String referrerPhone; // 推荐人手机号
}
