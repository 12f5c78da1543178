/*
 * Serializable summary of one agent entry with area, identity, status and its display text.
 * status_text is the only renamed key, and the class exposes getters but no setters.
 */
package com.zennerel.client.model.net.agentmodule;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * FileName: AgentEntity<br>
 */

public class AgentEntity implements Serializable {

    public String area;
    public String identity;
    public String status;

    @SerializedName("status_text")
    public String statusText;

    public String getArea() {
        return area;
    }

    public String getIdentity() {
        return identity;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }
}
