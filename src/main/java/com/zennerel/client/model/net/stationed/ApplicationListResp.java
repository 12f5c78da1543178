/*
 * Represents one application entry: code, name, industry type, state, number, creation time, state
 * notes, id and type name. All are strings with getters and setters. Setters overwrite values
 * without any check, and nothing here interprets the state codes.
 */
package com.zennerel.client.model.net.stationed;

import com.google.gson.annotations.SerializedName;

public class ApplicationListResp {

    public String code;
    public String beautyName;
    public String industryType;
    /**
     * Kept as raw text. Compare it with TextUtils.equals if null is possible, since state.equals
     * on a null field would throw.
     */
    public String state;
    public String beautyNumber;
    @SerializedName("createtime")
    public String createTime;
    public String stateNotes;
    public String id;
    public String typeName;

    public String getBeautyName() {
        return beautyName;
    }

    public String getBeautyNumber() {
        return beautyNumber;
    }

    public String getCode() {
        return code;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getIndustryType() {
        return industryType;
    }

    public String getState() {
        return state;
    }

    public String getStateNotes() {
        return stateNotes;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setBeautyName(String beautyName) {
        this.beautyName = beautyName;
    }

    public void setBeautyNumber(String beautyNumber) {
        this.beautyNumber = beautyNumber;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateNotes(String stateNotes) {
        this.stateNotes = stateNotes;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
