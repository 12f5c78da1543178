/*
 * One member shown in an order's group-buy list; isFightMaster and isMySelf turn the "1" flags in
 * identity and is_self into booleans, and null or any other value gives false.
 */
package com.zennerel.client.model.net.pintuan_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BaiYeOrderDetailUserEntity {

    public String avatar;
    public String identity;
    @SerializedName("is_self")
    public String isSelf;

    public boolean isFightMaster(){
        return TextUtils.equals(identity, "1");
    }

    public boolean isMySelf(){
        return TextUtils.equals(isSelf, "1");
    }
}
