/*
 * Holds the user record returned at login as a Serializable bean, with public fields plus getters
 * and setters that read and write the same fields. The string codes are turned into booleans by
 * hasBindPhone, isMember, isRealMember and isSpokesman. The first three of those that use
 * TextUtils give false for a null field rather than throwing. No setter checks its value; each
 * stores whatever it is given.
 */
package com.zennerel.client.model.net.user;

import android.text.TextUtils;

import core.base.utils.StringUtil;

import java.io.Serializable;

/**
 * 用户登录表对象
 */
public class LoginResp implements Serializable {

    public String userid;
    public String mobile;
    public String nickname;
    public String province;
    public String city;
    public String headerimg;
    public String userLevel;
    public String beautyIds;
    public String token;
    /**
     * 是否是代理<br><br>1不是  2是
     */
    public String isAgent;

    public String isBcuser;
    /**
     * 手机号码是否绑定<br><br>1:已绑定<br>2:未绑定
     */
    public String bindMobile;

    public String apiv;

    public String getApiv() {
        return apiv;
    }

    public void setApiv(String apiv) {
        this.apiv = apiv;
    }

    public String getBindMobile() {
        return bindMobile;
    }

    /**
     * True only when bindMobile is exactly "1" (bound); "2", an empty string or null all give
     * false, the empty check returning before the comparison is made.
     */
    public boolean hasBindPhone() {
        if (!TextUtils.isEmpty(bindMobile)) {
            return TextUtils.equals(bindMobile, "1");
        }
        return false;
    }

    /**
     * Any non-empty userLevel other than "1" counts as a member, for example "0", "3" or even
     * non-numeric text; "1", null and empty give false.
     */
    public boolean isMember() {
        if (!TextUtils.isEmpty(userLevel)) {
            return TextUtils.equals(userLevel, "1") ? false : true;
        }
        return false;
    }


    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    /**
     * TextUtils.equals accepts null, so a missing isBcuser gives false; only "1" marks a
     * spokesman.
     */
    public boolean isSpokesman() {
        return TextUtils.equals(isBcuser, "1");
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMobile() {
        return mobile;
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

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }


    /**
     * Unlike isMember, this decides by the number StringUtil.toInt reads from userLevel, so the
     * two checks can disagree for the same value.
     */
    public boolean isRealMember() {
        return StringUtil.toInt(userLevel)> 0;
    }

    public String getBeautyIds() {
        return beautyIds;
    }

    public void setBeautyIds(String beautyIds) {
        this.beautyIds = beautyIds;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public String getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(String isAgent) {
        this.isAgent = isAgent;
    }

    /**
     * Lists every field except isBcuser, in declaration order.
     */
    @Override
    public String toString() {
        return "LoginResp{" +
                "userid='" + userid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", nickname='" + nickname + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", headerimg='" + headerimg + '\'' +
                ", userLevel='" + userLevel + '\'' +
                ", beautyIds='" + beautyIds + '\'' +
                ", token='" + token + '\'' +
                ", isAgent='" + isAgent + '\'' +
                ", bindMobile='" + bindMobile + '\'' +
                ", apiv='" + apiv + '\'' +
                '}';
    }

}
