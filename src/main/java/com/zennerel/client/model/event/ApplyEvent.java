/*
 * An event carrying an apply status int. The no-arg form leaves it at 0.
 */
package com.zennerel.client.model.event;

public class ApplyEvent {
    public int applyStatus;

    public ApplyEvent() {
    }

    public ApplyEvent(int applyStatus) {
        this.applyStatus = applyStatus;
    }
}
