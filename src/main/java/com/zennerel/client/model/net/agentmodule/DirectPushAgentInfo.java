/*
 * Plain holder of an agent's name, area and mobile with getters and setters. It has no Gson
 * annotations, so any JSON keys must match the field names.
 */
package com.zennerel.client.model.net.agentmodule;

/**
 * FileName: DirectPushAgentInfo<br>
 */

public class DirectPushAgentInfo {

    public String agentName;
    public String agentArea;
    public String agentMobile;

    public String getAgentArea() {
        return agentArea;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public String getAgentName() {
        return agentName;
    }

    /**
     * Reads the public checked field declared at the end of the class, which starts false.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setAgentArea(String agentArea) {
        this.agentArea = agentArea;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    // 当前条目的选中状态
    public boolean checked = false;

}
