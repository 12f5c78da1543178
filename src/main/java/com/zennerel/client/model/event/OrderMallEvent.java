/*
 * An empty event class that receivers can match only by its type.
 */
package com.zennerel.client.model.event;

public class OrderMallEvent {
}
