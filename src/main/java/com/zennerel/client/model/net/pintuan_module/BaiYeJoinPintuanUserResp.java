/*
 * Holds the reply to a join-group-buy request, filled by Gson from JSON: snake_case keys reach the
 * camelCase fields through @SerializedName, while status and totalTime are bound under their own
 * field names. Counts and the status code arrive as strings, so callers parse or compare them as
 * text. The fields are public, so the getters and setters sit beside direct field access rather
 * than guarding it.
 */
package com.zennerel.client.model.net.pintuan_module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description 参与拼团返回
 */
public class BaiYeJoinPintuanUserResp {

    public String status;       //是否成团   0:拼团中 1:超时 2:拼团成功

    @SerializedName("buy_num")
    public String buyNumber;  //购买数量
    @SerializedName("is_join")
    public String isJoin;
    @SerializedName("over_time")
    public String overTime;
    /**
     * A primitive long, so it stays 0 rather than null when Gson finds no totalTime key;
     * setTotalTime lets code set it after parsing.
     */
    public long totalTime;
    @SerializedName("pt_group_id")
    public String pintuanGroupId;
    @SerializedName("pt_master")
    public String pintuanMasterName;
    @SerializedName("surplus_ppl")
    public String surplusNum;   //剩余拼团人数
    @SerializedName("total_num")
    public String totalNumber;  //成团人数
    @SerializedName("users_list")
    public List<BaiYePintuanUsersEntity> userList;

    public String getBuyNumber() {
        return buyNumber;
    }

    public String getIsJoin() {
        return isJoin;
    }

    public String getOverTime() {
        return overTime;
    }

    public String getPintuanGroupId() {
        return pintuanGroupId;
    }

    public String getPintuanMasterName() {
        return pintuanMasterName;
    }

    public String getStatus() {
        return status;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public List<BaiYePintuanUsersEntity> getUserList() {
        return userList;
    }

    public void setBuyNumber(String buyNumber) {
        this.buyNumber = buyNumber;
    }

    public void setIsJoin(String isJoin) {
        this.isJoin = isJoin;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void setUserList(List<BaiYePintuanUsersEntity> userList) {
        this.userList = userList;
    }
}
