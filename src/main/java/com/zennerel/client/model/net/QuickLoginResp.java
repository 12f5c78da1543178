/*
 * Holds a login result as public string fields with getters and setters. It derives two membership
 * flags from userLevel by different rules, so the same level can give different answers from
 * isMember and isRealMember.
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

import core.base.utils.StringUtil;

public class QuickLoginResp {
    public String beautyIds;
    public String city;
    public String headerimg;
    public String mobile;
    public String nickname;
    public String province;
    public String token;
    public String userid;
    public String userLevel;
    /**
     * isAgent has no derived flag here; callers read the raw text through getIsAgent.
     */
    public String isAgent;

    /**
     * True for any non-empty userLevel other than the exact text "1": "0" and "2" give true, while
     * "1", empty or null give false.
     */
    public boolean isMember() {
        if (!TextUtils.isEmpty(userLevel)) {
            return !TextUtils.equals(userLevel, "1");
        }
        return false;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getBeautyIds() {
        return beautyIds;
    }

    public void setBeautyIds(String beautyIds) {
        this.beautyIds = beautyIds;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHeaderimg() {
        return headerimg;
    }

    public void setHeaderimg(String headerimg) {
        this.headerimg = headerimg;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(String isAgent) {
        this.isAgent = isAgent;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Turns userLevel into an int with StringUtil.toInt and is true only for results above zero,
     * so "1" gives true here while isMember gives false for it.
     */
    public boolean isRealMember() {
        int level = StringUtil.toInt(userLevel);
        return level > 0;
    }
}
