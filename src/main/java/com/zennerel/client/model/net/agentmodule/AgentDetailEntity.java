/*
 * Gson-mapped agent record with plain accessors plus a mutable checked flag for selection state.
 * Only realName and statusText take renamed keys; t_hi and t_ymd, like the rest, read keys
 * identical to their names. The class is Serializable, and because checked is not transient its
 * value travels with a serialized instance.
 */
package com.zennerel.client.model.net.agentmodule;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * FileName: AgentDetailEntity<br>
 */

public class AgentDetailEntity implements Serializable {

    public String id;
    public String uid;
    public String avatar;

    @SerializedName("realname")
    public String realName;

    public String mobile;
    public String area;
    public String t_hi;
    public String t_ymd;
    public String identity;
    public String status;

    @SerializedName("status_text")
    public String statusText;

    public String getArea() {
        return area;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealName() {
        return realName;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getT_hi() {
        return t_hi;
    }

    public String getT_ymd() {
        return t_ymd;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Reads the public checked field declared at the bottom of the class, which starts false;
     * field order does not matter in Java.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Besides direct field access, this is the only mutator for the selection flag, though Gson
     * would also overwrite it if the JSON ever carried a checked key.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setT_hi(String t_hi) {
        this.t_hi = t_hi;
    }

    public void setT_ymd(String t_ymd) {
        this.t_ymd = t_ymd;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    // 当前条目的选中状态
    public boolean checked = false;

}
