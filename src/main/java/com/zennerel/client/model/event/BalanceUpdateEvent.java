/*
 * An empty event class, so receivers can tell it apart only by its type.
 */
package com.zennerel.client.model.event;

public class BalanceUpdateEvent {
}
