/*
 * Holds the step-count home screen data that Gson reads from a response. The step totals, sign-in
 * state, invitation settings, share info and the list of balls are all kept as parsed. Most
 * numbers stay strings. isSign is the only method that does more than return a field, turning the
 * sign-in code into a boolean.
 */
package com.zennerel.client.model.net.healthwalking;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StepCountHomeResp {

    /**
     * This field has no annotation, so it is read from the key "num".
     */
    public String num;
    @SerializedName("num_all")
    public String allNum;
    @SerializedName("num_db")
    public String dbNum;
    @SerializedName("num_invitation")
    public String invitationNum;//助力步不多的值
    /**
     * The key is "subscribe", the same as the field name.
     */
    public String subscribe;//是否关注公众号
    @SerializedName("rule_url")
    public String ruleUrl;
    @SerializedName("share_info")
    public AppletsShareInfoBean shareInfo;
    /**
     * The key must be spelled exactly as written here, because Gson matches it character by
     * character against the response.
     */
    @SerializedName("give_firend_num")
    public String giveFriendNum;//帮好友助力 乘赠送的数量
    @SerializedName("is_sign_in")
    public String isSign;//是否签到 1是
    @SerializedName("cfg_num_sign_in")
    public String signCount;//签到配置获取的步数
    /**
     * Each element of "ball_list" is parsed into a Water object. The field is null when the key is
     * absent.
     */
    @SerializedName("ball_list")
    public List<Water> waters;//水球数量 偷取好友步数
    @SerializedName("cfg_num_invitation")
    public String invitationStepCount;

    public String getNum() {
        return num;
    }

    public String getAllNum() {
        return allNum;
    }

    public String getDbNum() {
        return dbNum;
    }

    public String getInvitationNum() {
        return invitationNum;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public String getSubscribe() {
        return subscribe;
    }

    public AppletsShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public String getGiveFriendNum() {
        return giveFriendNum;
    }

    public String getIsSign() {
        return isSign;
    }

    public String getSignCount() {
        return signCount;
    }

    /**
     * Only the exact string "1" gives true. A null isSign gives false without throwing.
     */
    public boolean isSign() {
        return TextUtils.equals(isSign, "1");
    }

    public List<Water> getWaters() {
        return waters;
    }

    public String getInvitationStepCount() {
        return invitationStepCount;
    }

}
