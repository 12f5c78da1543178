/*
 * Pairs a points total string with a list of explanation lines, each handed out as the same
 * reference with no copy.
 */
package com.zennerel.client.model.net;

import java.util.List;

public class IntegralRecordDescBean {
    public List<String> explain;
    public String integral;

    public List<String> getExplain() {
        return explain;
    }

    public String getIntegral() {
        return integral;
    }

    public void setExplain(List<String> explain) {
        this.explain = explain;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
