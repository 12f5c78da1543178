/*
 * An event carrying a data type int and a refresh flag. Both constructors leave refresh false.
 */
package com.zennerel.client.model.event;

public class RefreshDataEvent {

    public int dataType;
    public boolean refresh;

    public RefreshDataEvent() {
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public RefreshDataEvent(int dataType) {
        this.dataType = dataType;
    }

}
