/*
 * Holds conversion settings: an integer can_change flag, plus usable balance, max_dcoin_change,
 * dcoin_utof and an explanation, all kept as strings.
 */
package com.zennerel.client.model.net.subsidyBill;

public class SubsidyBillMineDcoinFreezeBean {
    /**
     * As a primitive int it reads 0 when the key is absent from the response, which cannot be told
     * apart from an explicit 0.
     */
    public int can_change;
    public String dcoin_usable;
    public String dcoin_utof;
    public String max_dcoin_change;
    public String explain;

    public int getCan_change() {
        return can_change;
    }

    public void setCan_change(int can_change) {
        this.can_change = can_change;
    }

    public String getDcoin_usable() {
        return dcoin_usable;
    }

    public void setDcoin_usable(String dcoin_usable) {
        this.dcoin_usable = dcoin_usable;
    }

    public String getDcoin_utof() {
        return dcoin_utof;
    }

    public void setDcoin_utof(String dcoin_utof) {
        this.dcoin_utof = dcoin_utof;
    }

    public String getMax_dcoin_change() {
        return max_dcoin_change;
    }

    public void setMax_dcoin_change(String max_dcoin_change) {
        this.max_dcoin_change = max_dcoin_change;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
