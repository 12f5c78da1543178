/*
 * Holds recharge page data: ratio, warning and explanation texts, a member_url string and an
 * integer isConfirm flag. Each is exposed both as a public field and through accessors.
 */
package com.zennerel.client.model.net.subsidyBill;

public class SubsidyBillMineDcoinRechargeBean {
    public String ratio;
    public String warning;
    public String explain;
    public String member_url;
    /**
     * A primitive int, so it defaults to 0 when not set, and callers cannot tell a missing value
     * from zero.
     */
    public int isConfirm;

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }


    public String getMember_url() {
        return member_url;
    }

    public void setMember_url(String member_url) {
        this.member_url = member_url;
    }

    public int getIsConfirm() {
        return isConfirm;
    }

    public void setIsConfirm(int isConfirm) {
        this.isConfirm = isConfirm;
    }
}
