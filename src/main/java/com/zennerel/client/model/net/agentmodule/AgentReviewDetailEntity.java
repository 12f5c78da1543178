/*
 * Gson-mapped review detail for an agent application, with getters for each field and one derived
 * check on type.
 */
package com.zennerel.client.model.net.agentmodule;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * FileName: AgentReviewDetailEntity<br>
 */

public class AgentReviewDetailEntity {

    public String status;

    @SerializedName("realname")
    public String realName;

    public String mobile;

    public String idcard;

    @SerializedName("area_identity")
    public String areaIdentity;

    public String reason;

    public String time;

    public String type;

    public String getAreaIdentity() {
        return areaIdentity;
    }

    public String getEmail() {
        return email;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealName() {
        return realName;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTime() {
        return time;
    }

    // type 为 5 表示待支付
    public boolean isToPaid() {
        // TextUtils.equals is null-safe, so a missing type yields false; the match is exact, so
        // "5" gives true but " 5" or "05" give false.
        return TextUtils.equals(type, "5");
    }

    /**
     * Declared after the getters that read it; Java allows this, and Gson still fills it from
     * status_text.
     */
    @SerializedName("status_text")
    public String statusText;

    public String email;
}
