/*
 * Gson-mapped list item whose fields are all strings with plain getters and setters. Only
 * createTime is renamed, from the createtime key; the rest read keys spelled exactly as the
 * fields.
 */
package com.zennerel.client.model.net.agentmodule;

import com.google.gson.annotations.SerializedName;

/**
 * FileName: AgentApplicationListResp<br>
 */

public class AgentApplicationListResp {

    /**
     * Values stay as sent, and no accessor parses or checks them, so an absent key yields null.
     */
    public String id;
    public String code;
    public String beautyName;
    public String beautyNumber;
    public String industryType;
    public String typeName;
    public String state;
    public String stateNotes;
    /**
     * The JSON key is all lower case, so without this annotation the field would stay null after
     * parsing.
     */
    @SerializedName("createtime")
    public String createTime;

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
