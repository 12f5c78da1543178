/*
 * Holds two string lists, banner and explain, each with a getter and setter. Neither list is
 * initialised, so each stays null until it is set.
 */
package com.zennerel.client.model.net;

import java.util.List;

public class MemberDoubleIntegralBean {
    public List<String> banner;
    public List<String> explain;

    public List<String> getBanner() {
        return banner;
    }

    public List<String> getExplain() {
        return explain;
    }

    public void setBanner(List<String> banner) {
        this.banner = banner;
    }

    public void setExplain(List<String> explain) {
        this.explain = explain;
    }
}
