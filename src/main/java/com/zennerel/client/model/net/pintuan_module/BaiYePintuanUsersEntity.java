/*
 * Avatar, name and role of one member of a group, bound by Gson; isMySelf and isPintuanMaster turn
 * the is_self and identity flags into booleans.
 */
package com.zennerel.client.model.net.pintuan_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Description 拼团用户头像信息
 */
public class BaiYePintuanUsersEntity {

    public String avatar;

    public String identity;

    @SerializedName("is_self")
    public String isSelf;

    public String name;

    /**
     * pt_groups 状态 1 拼团成功 2等待成团中 3 拼团结束
     */
    public String status;


    public String getAvatar() {
        return avatar;
    }

    public String getIdentity() {
        return identity;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    /**
     * True only for is_self exactly "1"; null or any other value gives false.
     */
    public boolean isMySelf(){
        return TextUtils.equals(isSelf, "1");
    }

    /**
     * True only for identity exactly "1"; null or any other value gives false.
     */
    public boolean isPintuanMaster(){
        return TextUtils.equals(identity, "1");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
