/*
 * Maps the JSON list key onto filterList, a list of LeftMenuList groups, with a getter and setter
 * around it.
 */
package com.zennerel.client.model.net.agentmodule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * FileName: AgentFilterResp<br>
 */

public class AgentFilterResp {

    @SerializedName("list")
    public List<LeftMenuList> filterList;

    public List<LeftMenuList> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<LeftMenuList> filterList) {
        this.filterList = filterList;
    }

}
