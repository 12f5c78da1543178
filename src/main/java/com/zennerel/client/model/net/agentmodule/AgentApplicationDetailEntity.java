/*
 * Gson-mapped details of one agent application. Annotations map the realname, id_number, tj_mobile
 * and status_text keys onto camelCase fields, and the other fields read keys of the same name.
 */
package com.zennerel.client.model.net.agentmodule;

import com.google.gson.annotations.SerializedName;

/**
 * FileName: AgentApplicationDetailEntity<br>
 */

public class AgentApplicationDetailEntity {

    public String status;

    @SerializedName("realname")
    public String realName;

    public String mobile;

    @SerializedName("id_number")
    public String idCard;

    @SerializedName("tj_mobile")
    public String referrerMobile;

    public String identity;

    public String remark;

    @SerializedName("status_text")
    public String statusText;

    public String email;

    public String explain;
}
