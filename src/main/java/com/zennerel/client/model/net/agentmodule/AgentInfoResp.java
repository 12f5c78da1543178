/*
 * Serializable account summary parsed by Gson: balance and total money as strings, a url, an
 * is_agent flag, a QR code url, and the agent key as a list of AgentEntity. isAgent is left as raw
 * text with no boolean helper, and only getters are offered.
 */
package com.zennerel.client.model.net.agentmodule;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * FileName: AgentInfoResp<br>
 */

public class AgentInfoResp implements Serializable {

    public String balance;

    @SerializedName("money_total")
    public String moneyTotal;

    public String url;

    @SerializedName("is_agent")
    public String isAgent;

    @SerializedName("qrcode_url")
    public String promoteQRCodeUrl;

    @SerializedName("agent")
    public List<AgentEntity> agentList;

    public List<AgentEntity> getAgentList() {
        return agentList;
    }

    public String getBalance() {
        return balance;
    }

    public String getIsAgent() {
        return isAgent;
    }

    public String getMoneyTotal() {
        return moneyTotal;
    }

    public String getPromoteQRCodeUrl() {
        return promoteQRCodeUrl;
    }

    public String getUrl() {
        return url;
    }
}
