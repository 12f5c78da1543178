/*
 * Wraps one page of SeniorityBeautyEntity items, with Gson binding the JSON keys has_next and
 * list.
 */
package com.zennerel.client.model.net.seniority_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @desp:资深的美容师列表
 */
public class SeniorityBeatyListEntity {
    @SerializedName("has_next")
    public String hasNext;
    @SerializedName("list")
    public List<SeniorityBeautyEntity> seniorityBeautyList;

    public List<SeniorityBeautyEntity> getSeniorityBeautyList() {
        return seniorityBeautyList;
    }

    /**
     * True only when hasNext is exactly "1". A null, "0" or "true" value gives false.
     */
    public boolean hasNextPage(){
        return TextUtils.equals(hasNext,"1");
    }
}
