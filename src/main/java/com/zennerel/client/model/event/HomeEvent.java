/*
 * An event carrying a tab index and a refresh flag, with one named code constant.
 */
package com.zennerel.client.model.event;

public class HomeEvent {
    public static final int HOME_CODE_101 = 101;

    public int tabIndex;
    public boolean refresh = false;

    /**
     * Leaves refresh false, so receivers see no refresh unless the two-argument form or the setter
     * is used.
     */
    public HomeEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public HomeEvent(int tabIndex, boolean refresh) {
        this.tabIndex = tabIndex;
        this.refresh = refresh;
    }
}
