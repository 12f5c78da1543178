/*
 * An empty event class, so only its type tells receivers what happened.
 */
package com.zennerel.client.model.event;

public class HasNewRecordEvent {
}
