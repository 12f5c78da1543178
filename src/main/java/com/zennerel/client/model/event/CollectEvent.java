/*
 * An event carrying one collect state int, set at construction.
 */
package com.zennerel.client.model.event;

public class CollectEvent {
    public int collectState;

    public CollectEvent(int collectState) {
        this.collectState = collectState;
    }
}
