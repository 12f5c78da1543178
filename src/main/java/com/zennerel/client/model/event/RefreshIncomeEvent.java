/*
 * An event naming which income entry to refresh and whether to refresh it, and both values can be
 * set after construction.
 */
package com.zennerel.client.model.event;

public class RefreshIncomeEvent {

    public int incomeType; // 刷新收益的条目
    public boolean refresh; // 是否刷新

    public RefreshIncomeEvent() {
    }

    public int getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(int incomeType) {
        this.incomeType = incomeType;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * Sets only the entry, so refresh stays false until setRefresh(true) is called.
     */
    public RefreshIncomeEvent(int incomeType) {
        this.incomeType = incomeType;
    }
}
