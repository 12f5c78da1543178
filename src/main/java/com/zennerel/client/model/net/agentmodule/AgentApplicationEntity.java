/*
 * Gson-mapped row of an application list, holding the id, apply time, status with its display
 * text, share name and identity, all as raw strings.
 */
package com.zennerel.client.model.net.agentmodule;

import com.google.gson.annotations.SerializedName;

/**
 * FileName: AgentApplicationEntity<br>
 */

public class AgentApplicationEntity {

    public String id;

    @SerializedName("apply_time")
    public String applyTime;

    public String status;

    @SerializedName("status_text")
    public String statusText;

    @SerializedName("share_name")
    public String shareName;

    public String identity;

}
