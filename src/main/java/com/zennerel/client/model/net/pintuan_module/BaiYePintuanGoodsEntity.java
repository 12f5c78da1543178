/*
 * One open group listed for a goods item, bound by Gson with snake_case keys mapped through
 * @SerializedName. Most fields are strings with getters only; isTimeEnd and totalTime are the two
 * with setters, so code can change them after parsing.
 */
package com.zennerel.client.model.net.pintuan_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BaiYePintuanGoodsEntity {

    /**
     * Primitive, so it is false until setTimeEnd runs or Gson finds an isTimeEnd key; read it
     * through isTimeEnd().
     */
    public boolean isTimeEnd;

    public String avatar;

    @SerializedName("buy_num")
    public String buyNum;

    @SerializedName("is_join")
    public String isJoin;  //是否已参团

    public String name;

    @SerializedName("over_time")
    public String overTime;

    /**
     * Stays 0 unless a totalTime key is present or setTotalTime is called.
     */
    public long totalTime;

    @SerializedName("pt_group_id")
    public String pintuanGroupId;

    public String price;

    public String status;

    @SerializedName("surplus_ppl")
    public String surplus;    //剩余拼团人数

    @SerializedName("total_num")
    public String totalNumber; //成团总人数

    public String uid;

    @SerializedName("unique")
    public String uniqueId;

    public String getAvatar() {
        return avatar;
    }

    public String getBuyNum() {
        return buyNum;
    }

    /**
     * Returns the raw flag string; isJoin() gives the boolean test.
     */
    public String getIsJoin() {
        return isJoin;
    }

    public String getName() {
        return name;
    }

    public String getOverTime() {
        return overTime;
    }

    public String getPintuanGroupId() {
        return pintuanGroupId;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getSurplus() {
        return surplus;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public String getUid() {
        return uid;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * True only when the flag is exactly "1"; null, "0" or "1 " with a trailing space all give
     * false.
     */
    public boolean isJoin(){
        return TextUtils.equals(isJoin, "1");
    }

    public boolean isTimeEnd() {
        return isTimeEnd;
    }

    public void setTimeEnd(boolean timeEnd) {
        isTimeEnd = timeEnd;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }
}
