/*
 * Reply for inviting friends into a group, bound by Gson: ids, counts, titles and the invite link
 * as strings, the member list, and a nested ShareInfoBean for sharing. It has getters but no
 * setters, and isPintuanSuccess is its only derived value.
 */
package com.zennerel.client.model.net.pintuan_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.model.ShareInfoBean;

import java.util.List;

public class BaiYePintuanInviteFriendResp {

    @SerializedName("goods_id")
    public String goodsId;

    public String id;

    @SerializedName("invite_url")
    public String inviteUrl;

    public String name;

    @SerializedName("over_time")
    public String overTime;

    public String status;      //拼团状态 1拼团中 2拼团成功 3拼团失败...

    @SerializedName("surplus_ppl")
    public String surplus;     //还剩几人拼团

    @SerializedName("total_num")
    public String totalNumber; //成功拼团成功所需总人数

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("users_list")
    public List<BaiYePintuanUsersEntity> userList;

    /**
     * Null when share_info is missing from the reply, so check before building a share.
     */
    @SerializedName("share_info")
    public ShareInfoBean shareInfo;   //分享内容

    public String getGoodsId() {
        return goodsId;
    }

    public String getId() {
        return id;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getName() {
        return name;
    }

    public String getOverTime() {
        return overTime;
    }

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public String getStatus() {
        return status;
    }

    public String getSurplus() {
        return surplus;
    }

    public String getTopSubtitle() {
        return topSubtitle;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public List<BaiYePintuanUsersEntity> getUserList() {
        return userList;
    }

    /**
     * True only for status exactly "2"; "1", "3", null or any other value give false, so a failed
     * group and an open one both read as not successful.
     */
    public boolean isPintuanSuccess() {
        return TextUtils.equals(status, "2");
    }
}
