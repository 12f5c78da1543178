/*
 * An empty event class, so only its type carries meaning to receivers.
 */
package com.zennerel.client.model.event;

public class StoreBalanceUpdateEvent {
}
