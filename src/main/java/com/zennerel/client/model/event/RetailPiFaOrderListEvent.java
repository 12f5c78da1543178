/*
 * An event carrying one status int, which stays 0 until the setter is called.
 */
package com.zennerel.client.model.event;

public class RetailPiFaOrderListEvent {
    public int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
