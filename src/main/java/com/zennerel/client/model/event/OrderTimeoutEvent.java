/*
 * An event carrying a timeout type int, set at construction.
 */
package com.zennerel.client.model.event;

public class OrderTimeoutEvent {

    public int timeoutType;

    public OrderTimeoutEvent(int timeoutType) {
        this.timeoutType = timeoutType;
    }
}
