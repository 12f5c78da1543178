/*
 * Holds the summary block of a consumer reward response: three amount strings plus a list of
 * explanation lines, all filled by Gson and read or replaced through plain getters and setters.
 */
package com.zennerel.client.model.net.redenvelope_module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsumerRedEnvelopeRewardInfo {

    /**
     * availableBalance : 获得总消费补贴
     * availableTotal : 可用
     * explain : 空空如也
     * unavailableBalance : 不可用
     */

    public String availableBalance;
    public String availableTotal;
    /**
     * The JSON key explain arrives as an array of strings, so it is bound to a list; Gson cannot
     * parse the payload if explain is sent as a single string instead of an array.
     */
    @SerializedName("explain")
    public List<String> explainList;
    public String unavailableBalance;

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getAvailableTotal() {
        return availableTotal;
    }

    public List<String> getExplainList() {
        return explainList;
    }

    public String getUnavailableBalance() {
        return unavailableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setAvailableTotal(String availableTotal) {
        this.availableTotal = availableTotal;
    }

    public void setExplainList(List<String> explainList) {
        this.explainList = explainList;
    }

    public void setUnavailableBalance(String unavailableBalance) {
        this.unavailableBalance = unavailableBalance;
    }
}
