/*
 * One page of agents: the list key fills agentList and has_next carries the paging flag as text.
 */
package com.zennerel.client.model.net.agentmodule;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * FileName: DirectPushAgentResp<br>
 */

public class DirectPushAgentResp {

    @SerializedName("list")
    public ArrayList<AgentDetailEntity> agentList;

    @SerializedName("has_next")
    public String hasNextPage;

    public ArrayList<AgentDetailEntity> getAgentList() {
        return agentList;
    }

    public boolean hasNextPage() {
        // Only the exact string "1" counts as a further page; null, "0" or "true" give false.
        return TextUtils.equals(hasNextPage, "1");
    }
}
