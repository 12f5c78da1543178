/*
 * An event object carrying one visibility flag, set at construction.
 */
package com.zennerel.client.model.event;

public class AgentBottomEvent {
    public boolean visible;

    public AgentBottomEvent(boolean visible) {
        this.visible = visible;
    }
}
