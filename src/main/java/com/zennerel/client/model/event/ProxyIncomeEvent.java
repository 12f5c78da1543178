/*
 * A field-less event class whose type alone is its whole message.
 */
package com.zennerel.client.model.event;

public class ProxyIncomeEvent {
}
